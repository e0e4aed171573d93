package me.yokeyword.fragmentation;

/**
 * Stands in for Fragmentation's ExtraTransaction (the library is not served): one start with its
 * own animations.
 */
public class ExtraTransaction {
    private final SupportActivityDelegate delegate;
    private int enter;
    private int exit;

    ExtraTransaction(SupportActivityDelegate delegate) {
        this.delegate = delegate;
    }

    public ExtraTransaction setCustomAnimations(int targetFragmentEnter, int currentFragmentPopExit) {
        this.enter = targetFragmentEnter;
        this.exit = currentFragmentPopExit;
        return this;
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment, ISupportFragment.STANDARD, enter, exit);
    }
}
