package unnamed;

/**
 * A one-argument view-model action the screens bind by name; the ids are those of ResumableStep,
 * which holds the same bodies as compiled code (4 selectFirmware, 5 toggleRiskItem,
 * 6 addRiskForegroundTime, 7 updateLicense, 8 selectDevice).
 */
public final class BoundConsumer extends FunctionRef implements Action1, Callback3 {
    public final int id;

    public BoundConsumer(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        FlashViewModel model = (FlashViewModel) this.receiver;
        switch (id) {
            case 4: model.selectFirmware((FirmwareItem) value); break;
            case 5: model.toggleRiskItem(((Number) value).intValue()); break;
            case 6: model.addRiskForegroundTime(((Number) value).longValue()); break;
            case 7: model.updateLicense((String) value); break;
            case 8: model.selectDevice((DeviceInfo) value); break;
            default: throw new IllegalStateException("No bound action " + id);
        }
        return kotlin.Unit.INSTANCE;
    }
}
