package com.google.android.gms.internal.play_billing;

/** Stand-in for Play billing's log entry: why and where a call failed, and its result. */
public final class k {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public k(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", code " + responseCode + ": " + debugMessage;
    }
}
