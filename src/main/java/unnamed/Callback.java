package unnamed;

/** Merged class; here the home screen's two buttons (ScanScreenContent): kind 0 "连接车辆" scans to flash, kind 1 "还原固件" to restore. */
public final class Callback implements Action0, Supplier {
    public final Object target;
    public final int kind;

    public Callback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((FlashViewModel) target).scanDevice(kind == 0 ? FlashMode.FLASH : FlashMode.RESTORE);
        return kotlin.Unit.INSTANCE;
    }
}
