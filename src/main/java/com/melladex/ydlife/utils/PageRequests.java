package com.melladex.ydlife.utils;

/**
 * Keeps a paged list to one list request at a time. Its replies are read against the one page counter that a refresh
 * resets and a load-more raises, so a refresh asked for while a request is pending is held until that reply arrives;
 * the reply is then dropped and the refresh runs.
 */
public class PageRequests {

    private boolean pending;
    private boolean refreshHeld;

    /** True when a request is pending: the refresh is held for its reply, and nothing is to be sent now. */
    public boolean holdRefresh() {
        if (pending) {
            refreshHeld = true;
        }
        return pending;
    }

    public boolean isPending() {
        return pending;
    }

    /** Marks the list request as sent. */
    public void sent() {
        pending = true;
    }

    /** Marks the reply to the list request as arrived. */
    public void replied() {
        pending = false;
    }

    /** True once when a refresh was held: the reply in hand is to be dropped and the refresh run now. */
    public boolean takeHeldRefresh() {
        boolean held = refreshHeld;
        refreshHeld = false;
        return held;
    }
}
