/*
 * Holds one immutable snapshot of the app's screen state: route, block reasons, license input and
 * error, quota, device scan and connection attempt, firmware choice, risk gate, flash progress and
 * log, and failure text. Every field is final, so a new state is built rather than changed:
 * copy$default (also reachable as copy, copyWith and copyOf) takes a bitmask that picks, field by
 * field, between the old value and a passed argument. The four-argument constructor builds the
 * starting state. equals and toString cover the 22 constructor fields, and toString also prints a
 * fixed demoMode=false.
 */
package unnamed;

import java.util.List;

public final class AppUiState {

    public final List blockReasons;

    public final FlashLogState flashLog;

    public final FlashPhase route;

    public final DeviceInfo selectedDevice;

    public final RiskGateState riskGate;

    public final ConnectionState connectionAttemptState;

    public final boolean awaitingPhysicalPKey;

    /**
     * Part of equality, so two states that differ only in which connection attempt they belong to
     * are unequal; the starting state uses 0.
     */
    public final long connectionAttemptId;

    public final List pendingSecurityBlockReasons;

    public final FlashProgress flashProgress;

    public final QuotaInfo quota;

    public final List devices;

    public final String licenseCode;

    public final boolean isAuthorizing;

    public final FlashMode operation;

    public final boolean isScanning;

    public final String failureMessage;

    public final List firmwareItems;

    /**
     * One of five fields that may be null (with boundSn, selectedDevice, selectedFirmware and
     * failureMessage): copy$default does not null-check them, and hashCode counts a null one as 0.
     */
    public final String licenseError;

    public final boolean emergencyRestoreEligible;

    public final String boundSn;

    public final FirmwareItem selectedFirmware;

    /** The names the risk notice (ConfirmContent) reads operation and failureMessage under. */
    public final FlashMode mode;

    /**
     * Always holds the same value as failureMessage. Like mode, it is set only in the main
     * constructor and left out of equals, hashCode and toString, since it can be derived from
     * another field.
     */
    public final String errorMessage;

    /**
     * Stores each argument as given with no checks. The non-null checks happen only in
     * copy$default, so a state built directly here can carry nulls that copying it would reject.
     */
    public AppUiState(
               FlashPhase route,
               List blockReasons,
               List pendingSecurityBlockReasons,
               String licenseCode,
               String licenseError,
              boolean isAuthorizing,
              QuotaInfo quota,
               String boundSn,
               FlashMode operation,
              boolean isScanning,
               List devices,
               DeviceInfo selectedDevice,
              long connectionAttemptId,
               ConnectionState connectionAttemptState,
              boolean awaitingPhysicalPKey,
               List firmwareItems,
               FirmwareItem selectedFirmware,
               RiskGateState riskGate,
               FlashProgress flashProgress,
               FlashLogState flashLog,
               String failureMessage,
              boolean emergencyRestoreEligible
      ) {

        this.route = route;
        this.blockReasons = blockReasons;
        this.pendingSecurityBlockReasons = pendingSecurityBlockReasons;
        this.licenseCode = licenseCode;
        this.licenseError = licenseError;
        this.isAuthorizing = isAuthorizing;
        this.quota = quota;
        this.boundSn = boundSn;
        this.operation = operation;
        this.isScanning = isScanning;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
        this.connectionAttemptId = connectionAttemptId;
        this.connectionAttemptState = connectionAttemptState;
        this.awaitingPhysicalPKey = awaitingPhysicalPKey;
        this.firmwareItems = firmwareItems;
        this.selectedFirmware = selectedFirmware;
        this.riskGate = riskGate;
        this.flashProgress = flashProgress;
        this.flashLog = flashLog;
        this.failureMessage = failureMessage;
        this.emergencyRestoreEligible = emergencyRestoreEligible;
        // The two aliases are filled from their sources here, and every copy goes through this
        // constructor, so they cannot drift from operation and failureMessage.
        this.mode = operation;
        this.errorMessage = failureMessage;
    }

    /**
     * Bit n of i (bits 0 to 21, in parameter order) set means keep the old field and ignore the
     * argument; clear means take the argument. With i = 0, every argument is used. With i =
     * 0x3FFFFF (4194303), the result equals the source. With 4194303 - 512 = 4193791, only
     * isScanning comes from flag2.
     */
    public static AppUiState copy$default(AppUiState appUiState, FlashPhase flashPhase, List list, List list2, String str, String str2, boolean flag, QuotaInfo quotaInfo, String str3, FlashMode flashMode, boolean flag2, List list3, DeviceInfo device, long j, ConnectionState loadStatus, boolean flag3, List list4, FirmwareItem flashProfile, RiskGateState riskGateState, FlashProgress flashProgress, FlashLogState flashLogState, String str4, boolean flag4, int i) {
        // Bit 0 (1) covers route, and each later parameter uses the next power of two, up to bit
        // 21 (2097152) for emergencyRestoreEligible.
        FlashPhase flashPhase2 = (i & 1) != 0 ? appUiState.route : flashPhase;
        List list5 = (i & 2) != 0 ? appUiState.blockReasons : list;
        List list6 = (i & 4) != 0 ? appUiState.pendingSecurityBlockReasons : list2;
        String str5 = (i & 8) != 0 ? appUiState.licenseCode : str;
        String str6 = (i & 16) != 0 ? appUiState.licenseError : str2;
        boolean z2 = (i & 32) != 0 ? appUiState.isAuthorizing : flag;
        QuotaInfo quota2 = (i & 64) != 0 ? appUiState.quota : quotaInfo;
        String str7 = (i & 128) != 0 ? appUiState.boundSn : str3;
        FlashMode flashMode2 = (i & 256) != 0 ? appUiState.operation : flashMode;
        boolean z3 = (i & 512) != 0 ? appUiState.isScanning : flag2;
        List list7 = (i & 1024) != 0 ? appUiState.devices : list3;
        DeviceInfo device2 = (i & 2048) != 0 ? appUiState.selectedDevice : device;
        long j2 = (i & 4096) != 0 ? appUiState.connectionAttemptId : j;
        ConnectionState loadStatus2 = (i & 8192) != 0 ? appUiState.connectionAttemptState : loadStatus;
        boolean z4 = (i & 16384) != 0 ? appUiState.awaitingPhysicalPKey : flag3;
        // The constant is written first from here on, but the test is the same: bit 15 (32768)
        // selects firmwareItems.
        List list8 = (32768 & i) != 0 ? appUiState.firmwareItems : list4;
        FirmwareItem flashProfile2 = (65536 & i) != 0 ? appUiState.selectedFirmware : flashProfile;
        RiskGateState riskGate2 = (131072 & i) != 0 ? appUiState.riskGate : riskGateState;
        FlashProgress flashProgress2 = (262144 & i) != 0 ? appUiState.flashProgress : flashProgress;
        FlashLogState flashLog2 = (524288 & i) != 0 ? appUiState.flashLog : flashLogState;
        String str8 = (1048576 & i) != 0 ? appUiState.failureMessage : str4;
        boolean z5 = (i & 2097152) != 0 ? appUiState.emergencyRestoreEligible : flag4;

        // Each getClass() call is a bare null check that throws NullPointerException. The source
        // state is checked first, then every chosen value that must not be null.
        appUiState.getClass();
        // A chosen value is checked whether it came from the source or the argument. Clearing a
        // bit and passing null for route, a list, licenseCode, quota, operation,
        // connectionAttemptState, riskGate, flashProgress or flashLog therefore fails here, before
        // any state is built.
        flashPhase2.getClass();
        list5.getClass();
        list6.getClass();
        str5.getClass();
        quota2.getClass();
        flashMode2.getClass();
        list7.getClass();
        loadStatus2.getClass();
        list8.getClass();
        riskGate2.getClass();
        flashProgress2.getClass();
        flashLog2.getClass();

        // The nullable fields (licenseError, boundSn, selectedDevice, selectedFirmware,
        // failureMessage) skip the checks above. Clearing their bit and passing null is how a
        // caller clears them.
        return new AppUiState(flashPhase2, list5, list6, str5, str6, z2, quota2, str7, flashMode2, z3, list7, device2, j2, loadStatus2, z4, list8, flashProfile2, riskGate2, flashProgress2, flashLog2, str8, z5);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUiState)) {
            return false;
        }
        AppUiState appUiState = (AppUiState) obj;
        // Enum fields and primitives are compared with ==, and every other field goes through
        // EqualityUtils.areEqual. The order matches the constructor, and the first mismatch ends
        // the comparison.
        return this.route == appUiState.route && EqualityUtils.areEqual(this.blockReasons, appUiState.blockReasons) && EqualityUtils.areEqual(this.pendingSecurityBlockReasons, appUiState.pendingSecurityBlockReasons) && EqualityUtils.areEqual(this.licenseCode, appUiState.licenseCode) && EqualityUtils.areEqual(this.licenseError, appUiState.licenseError) && this.isAuthorizing == appUiState.isAuthorizing && EqualityUtils.areEqual(this.quota, appUiState.quota) && EqualityUtils.areEqual(this.boundSn, appUiState.boundSn) && this.operation == appUiState.operation && this.isScanning == appUiState.isScanning && EqualityUtils.areEqual(this.devices, appUiState.devices) && EqualityUtils.areEqual(this.selectedDevice, appUiState.selectedDevice) && this.connectionAttemptId == appUiState.connectionAttemptId && this.connectionAttemptState == appUiState.connectionAttemptState && this.awaitingPhysicalPKey == appUiState.awaitingPhysicalPKey && EqualityUtils.areEqual(this.firmwareItems, appUiState.firmwareItems) && EqualityUtils.areEqual(this.selectedFirmware, appUiState.selectedFirmware) && EqualityUtils.areEqual(this.riskGate, appUiState.riskGate) && EqualityUtils.areEqual(this.flashProgress, appUiState.flashProgress) && EqualityUtils.areEqual(this.flashLog, appUiState.flashLog) && EqualityUtils.areEqual(this.failureMessage, appUiState.failureMessage) && this.emergencyRestoreEligible == appUiState.emergencyRestoreEligible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, so swapping two field values
        // changes the hash. Any field that may be null adds 0 in that case, so it does not throw.
        int result = this.route.hashCode() * 31;
        result = (this.blockReasons.hashCode() + result) * 31;
        result = GattCloser.combineString((this.pendingSecurityBlockReasons.hashCode() + result) * 31, 31, this.licenseCode);
        result = GattCloser.combineBoolean((result + (this.licenseError == null ? 0 : this.licenseError.hashCode())) * 31, 31, this.isAuthorizing);
        result = (this.quota.hashCode() + result) * 31;
        result = (result + (this.boundSn == null ? 0 : this.boundSn.hashCode())) * 31;
        result = GattCloser.combineBoolean((this.operation.hashCode() + result) * 31, 31, this.isScanning);
        result = (this.devices.hashCode() + result) * 31;
        result = (result + (this.selectedDevice == null ? 0 : this.selectedDevice.hashCode())) * 31;
        result = GattCloser.combineLong(this.connectionAttemptId, result, 31);
        result = GattCloser.combineBoolean((this.connectionAttemptState.hashCode() + result) * 31, 31, this.awaitingPhysicalPKey);
        result = (this.firmwareItems.hashCode() + result) * 31;
        result = (result + (this.selectedFirmware == null ? 0 : this.selectedFirmware.hashCode())) * 31;
        result = (this.riskGate.hashCode() + result) * 31;
        result = (this.flashProgress.hashCode() + result) * 31;
        // Only the log's entries feed the hash here, while equals compares the whole flashLog
        // object.
        result = (this.flashLog.entries.hashCode() + result) * 31;
        result = GattCloser.combineBoolean((result + (this.failureMessage == null ? 0 : this.failureMessage.hashCode())) * 31, 31, this.emergencyRestoreEligible);
        // demoMode is always false
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "AppUiState(route=" + this.route + ", blockReasons=" + this.blockReasons + ", pendingSecurityBlockReasons=" + this.pendingSecurityBlockReasons + ", licenseCode=" + this.licenseCode + ", licenseError=" + this.licenseError + ", isAuthorizing=" + this.isAuthorizing + ", quota=" + this.quota + ", boundSn=" + this.boundSn + ", operation=" + this.operation + ", isScanning=" + this.isScanning + ", devices=" + this.devices + ", selectedDevice=" + this.selectedDevice + ", connectionAttemptId=" + this.connectionAttemptId + ", connectionAttemptState=" + this.connectionAttemptState + ", awaitingPhysicalPKey=" + this.awaitingPhysicalPKey + ", firmwareItems=" + this.firmwareItems + ", selectedFirmware=" + this.selectedFirmware + ", riskGate=" + this.riskGate + ", flashProgress=" + this.flashProgress + ", flashLog=" + this.flashLog + ", failureMessage=" + this.failureMessage + ", emergencyRestoreEligible=" + this.emergencyRestoreEligible + ", demoMode=false)";
    }

    /**
     * Builds the starting state. defaultMask bit 1 forces route to SECURITY_CHECK, bit 2 gives an
     * empty blockReasons, and bit 0x40 gives QuotaInfo(0, 0). With bit 0x10 clear, licenseError
     * gets the fixed background notice; with it set, licenseError is null. So mask 0x53 (1 + 2 +
     * 0x10 + 0x40) ignores all three arguments and leaves no error. Every other field always
     * starts at a fixed value: an empty license code, FLASH mode, IDLE connection, attempt id 0,
     * empty lists and fresh gate, progress and log objects.
     */
    public AppUiState(FlashPhase route, List blockReasons, QuotaInfo quota, int defaultMask) {
        this(
                (defaultMask & 1) != 0 ? FlashPhase.SECURITY_CHECK : route,
                (defaultMask & 2) != 0 ? EmptyListSingleton.INSTANCE : blockReasons,
                EmptyListSingleton.INSTANCE,
                "",
                (defaultMask & 0x10) != 0 ? null : "应用进入后台，安全会话已清除；请重新输入授权密钥并连接车辆",
                false,
                (defaultMask & 0x40) != 0 ? new QuotaInfo(0, 0) : quota,
                null,
                FlashMode.FLASH,
                false,
                EmptyListSingleton.INSTANCE,
                null,
                0L,
                ConnectionState.IDLE,
                false,
                EmptyListSingleton.INSTANCE,
                null,
                new RiskGateState(),
                new FlashProgress(0L, 31),
                new FlashLogState(),
                null,
                false);
    }

    /** copy$default under the name ResumableStep calls. */
    public static AppUiState copy(AppUiState appUiState, FlashPhase flashPhase, List list, List list2, String str, String str2, boolean flag, QuotaInfo quotaInfo, String str3, FlashMode flashMode, boolean flag2, List list3, DeviceInfo device, long j, ConnectionState loadStatus, boolean flag3, List list4, FirmwareItem flashProfile, RiskGateState riskGateState, FlashProgress flashProgress, FlashLogState flashLogState, String str4, boolean flag4, int i) {
        // Passes all 23 arguments through unchanged, so the same bitmask and null-check rules
        // apply.
        return copy$default(appUiState, flashPhase, list, list2, str, str2, flag, quotaInfo, str3, flashMode, flag2, list3, device, j, loadStatus, flag3, list4, flashProfile, riskGateState, flashProgress, flashLogState, str4, flag4, i);
    }

    /** The same copy under the names the P-key result (copyWith) and the flash job (copyOf) call. */
    public static AppUiState copyWith(AppUiState appUiState, FlashPhase flashPhase, List list, List list2, String str, String str2, boolean flag, QuotaInfo quotaInfo, String str3, FlashMode flashMode, boolean flag2, List list3, DeviceInfo device, long j, ConnectionState loadStatus, boolean flag3, List list4, FirmwareItem flashProfile, RiskGateState riskGateState, FlashProgress flashProgress, FlashLogState flashLogState, String str4, boolean flag4, int i) {
        return copy$default(appUiState, flashPhase, list, list2, str, str2, flag, quotaInfo, str3, flashMode, flag2, list3, device, j, loadStatus, flag3, list4, flashProfile, riskGateState, flashProgress, flashLogState, str4, flag4, i);
    }

    public static AppUiState copyOf(AppUiState appUiState, FlashPhase flashPhase, List list, List list2, String str, String str2, boolean flag, QuotaInfo quotaInfo, String str3, FlashMode flashMode, boolean flag2, List list3, DeviceInfo device, long j, ConnectionState loadStatus, boolean flag3, List list4, FirmwareItem flashProfile, RiskGateState riskGateState, FlashProgress flashProgress, FlashLogState flashLogState, String str4, boolean flag4, int i) {
        // All three aliases delegate to copy$default, so the bitmask logic and null checks live in
        // one place. A new field still has to be added to each parameter list.
        return copy$default(appUiState, flashPhase, list, list2, str, str2, flag, quotaInfo, str3, flashMode, flag2, list3, device, j, loadStatus, flag3, list4, flashProfile, riskGateState, flashProgress, flashLogState, str4, flag4, i);
    }
}
