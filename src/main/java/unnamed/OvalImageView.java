/*
 * An ImageView drawn on a filled oval ShapeDrawable background with an elevation of four
 * density-independent pixels. It forwards its own view animation start and end callbacks, with the
 * current Animation, to an optional animationListener. setBackgroundColor recolours the oval's
 * paint rather than replacing the background.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class OvalImageView extends ImageView {

  public Animation.AnimationListener animationListener;

  public OvalImageView(Context context) {
    super(context);
    // Density converts dp to pixels; for example, at density 2.0 the elevation is 8 px.
    float density = this.getContext().getResources().getDisplayMetrics().density;

    ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    ViewCompat.setElevation(this, 4.0F * density);

    circle.getPaint().setColor(-328966);
    ViewCompat.setBackground(this, circle);
  }

  @Override
  public final void onAnimationEnd() {
    super.onAnimationEnd();
    Animation.AnimationListener listener = this.animationListener;
    if (listener != null) {
      listener.onAnimationEnd(this.getAnimation());
    }

  }

  @Override
  public final void onAnimationStart() {
    super.onAnimationStart();
    Animation.AnimationListener listener = this.animationListener;
    if (listener != null) {
      listener.onAnimationStart(this.getAnimation());
    }

  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

  }

  @Override
  public final void setBackgroundColor(int color) {
    // If the background has been replaced with anything other than a ShapeDrawable, the colour is
    // ignored.
    if (this.getBackground() instanceof ShapeDrawable) {
      ((ShapeDrawable) this.getBackground()).getPaint().setColor(color);
    }

  }
}
