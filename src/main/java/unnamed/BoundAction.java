package unnamed;

/**
 * A view-model action the screens bind by name (ScanScreenContent); id picks the method, the name
 * and descriptor say which for reflection and equality.
 */
public final class BoundAction extends FunctionRef implements Action0, Supplier, NoArgCallback {
    public final int id;

    public BoundAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }

    @Override
    public Object invoke() {
        FlashViewModel model = (FlashViewModel) this.receiver;
        switch (id) {
            case 4: model.runSecurityCheck(); break;
            case 5: model.backToCatalog(); break;
            case 6: model.simulateFailure(); break;
            case 7:
            case 8: model.beginRestore(); break;
            case 9: model.retryBluetoothConnection(); break;
            case 10: model.submitLicense(); break;
            case 11: model.scan(); break;
            case 12: model.confirmBinding(); break;
            case 13: model.cancelBinding(); break;
            default: throw new IllegalStateException("No bound action " + id);
        }
        return kotlin.Unit.INSTANCE;
    }
}
