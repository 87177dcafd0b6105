package unnamed;

/** The steps of a job in the order the user meets them; rank orders them (KeyParserKt.stepSetFor). */
public enum ConnectionStep {
    AUTHORIZATION("授权"), BLE_CONNECTION("连接车辆"), FIRMWARE_SELECTION("选择固件"), RISK_CONFIRMATION("风险确认"), DOWNLOAD_AND_FLASH("下载并刷写");

    public static final EnumEntriesList ENTRIES = new EnumEntriesList(values());
    public final int rank = ordinal();
    public final String label;

    ConnectionStep(String label) {
        this.label = label;
    }
}
