package unnamed;

import androidx.fragment.app.Fragment;

/** The detail page of a target-list item; its dialog closes the page's task when dismissed (FinishOnDismissListener). */
public class TargetDetailFragment extends Fragment {
}
