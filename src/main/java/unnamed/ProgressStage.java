/*
 * Stages of a task in declaration order, from the checks and the connection through download,
 * writing and restart to success or failure, each with a display label.
 */
package unnamed;

public enum ProgressStage {
    SECURITY_CHECK("安全校验"),
    LICENSE_AUTHORIZATION("授权校验"),
    BLE_CONNECTION("正在连接"),
    BLE_AUTHENTICATING("正在认证"),
    BLE_WAITING_AUTHENTICATION("等待认证"),
    BLE_AUTHENTICATED("认证完成"),
    FIRMWARE_DOWNLOAD("固件下载"),
    INTEGRITY_VERIFICATION("完整性校验"),
    IAP_BEGIN("开始写入"),
    CRC_VERIFICATION("校验写入结果"),
    DEVICE_RESTART("设备重启"),
    TASK_SUCCESS("任务完成"),
    TASK_FAILURE("任务失败");

    public final String label;

    ProgressStage(String str) {
        this.label = str;
    }
}
