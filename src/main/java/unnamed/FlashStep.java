package unnamed;

/**
 * Ordinals follow declaration order. label holds each step's display text.
 */
public enum FlashStep {
    PREPARING("准备安全执行环境"),
    RESERVING("最终校验"),
    DOWNLOADING("下载固件"),
    VERIFYING("内存校验"),
    WRITING("写入仪表"),
    CRC("CRC 校验"),
    RESETTING("设备重启");

    public final String label;
    /** The label, as the flashing screen reads it. */
    public final String text;

    FlashStep(String str) {
        this.label = str;
        this.text = str;
    }
}
