package androidx.fragment.app;

import java.util.List;

/**
 * Stands in for Fragmentation's FragmentationMagician (the library is not served): the fragments
 * a FragmentManager holds.
 */
public class FragmentationMagician {
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager == null ? null : fragmentManager.getFragments();
    }
}
