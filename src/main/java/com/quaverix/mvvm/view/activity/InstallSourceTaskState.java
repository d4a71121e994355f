/*
 * Immutable record of three completion flags for install-source tasks, with value equality, hash
 * code and string form. copy$default builds a new instance in which each flag either keeps its
 * value or becomes true, according to a bit mask. It is used for updates of a shared
 * MutableStateFlow.
 */
package com.quaverix.mvvm.view.activity;

public final class InstallSourceTaskState {

    public final boolean seTaskDone;

    public final boolean installReferrerTaskDone;

    public final boolean ssidTaskDone;

    public InstallSourceTaskState(boolean seTaskDone, boolean installReferrerTaskDone, boolean ssidTaskDone) {
        this.seTaskDone = seTaskDone;
        this.installReferrerTaskDone = installReferrerTaskDone;
        this.ssidTaskDone = ssidTaskDone;
    }

    // Bits set in the mask keep the current value, the others are marked done
    public static InstallSourceTaskState copy$default(InstallSourceTaskState installSourceTaskState, int mask) {
        // Bit 1 covers the se flag, bit 2 the referrer flag and bit 4 the ssid flag; e.g. mask 3
        // keeps se and referrer and sets ssid to true, while mask 5 sets only referrer to true. A
        // flag can never go from true to false here.
        boolean seDone = true;
        boolean referrerDone = true;
        boolean ssidDone = true;
        if ((mask & 1) != 0) {
            seDone = installSourceTaskState.seTaskDone;
        }
        if ((mask & 2) != 0) {
            referrerDone = installSourceTaskState.installReferrerTaskDone;
        }
        if ((mask & 4) != 0) {
            ssidDone = installSourceTaskState.ssidTaskDone;
        }
        return new InstallSourceTaskState(seDone, referrerDone, ssidDone);
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual 31 multiplier over the same three fields that equals compares.
        return ((((this.seTaskDone ? 1231 : 1237) * 31) + (this.installReferrerTaskDone ? 1231 : 1237)) * 31) + (this.ssidTaskDone ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallSourceTaskState(seTaskDone=");
        sb.append(this.seTaskDone);
        sb.append(", installReferrerTaskDone=");
        sb.append(this.installReferrerTaskDone);
        sb.append(", ssidTaskDone=");
        sb.append(this.ssidTaskDone);
        return sb.append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallSourceTaskState)) {
            return false;
        }
        InstallSourceTaskState installSourceTaskState = (InstallSourceTaskState) obj;
        if (this.seTaskDone != installSourceTaskState.seTaskDone) {
            return false;
        }
        if (this.installReferrerTaskDone != installSourceTaskState.installReferrerTaskDone) {
            return false;
        }
        return this.ssidTaskDone == installSourceTaskState.ssidTaskDone;
    }
}
