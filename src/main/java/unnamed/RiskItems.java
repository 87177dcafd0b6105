package unnamed;

import java.util.List;

/** The six risk-notice items the user ticks one by one (RiskGateState.checkedMask, bit n for item n). */
public final class RiskItems {
    public static final List LABELS = List.of(
            "刷写期间保持车辆供电",
            "刷写期间保持蓝牙连接",
            "刷写期间不要操作车辆",
            "写入开始后不能强制取消",
            "任务开始后不会自动重试",
            "每次任务消耗一次授权次数");
}
