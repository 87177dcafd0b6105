package unnamed;

/** Told when the screen reaches the risk notice (GattOperationContinuation kind 9). */
public interface RiskNoticeHost {
    void onRiskNotice();
}
