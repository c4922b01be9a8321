package unnamed;

import com.jalnezo.comm.widget.global.feature.CommVideoFeature;

/** What runs once a feature's permission is granted; {@code kind} selects the body. 10: pick a video. */
public final class PermissionCallback implements Runnable {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                CommVideoFeature.pickVideo((CommVideoFeature) target);
                return;
        }
    }
}
