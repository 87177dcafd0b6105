// Stand-in for Compose's Owner (the view hosting the layout nodes) as the coordinators read it.
package unnamed;

public interface Layout2Info extends OwnerView {
    boolean getShowLayoutBounds();

    /** Hosts that dispatch on-positioned callbacks schedule them here. */
    default void requestOnPositionedCallback() {
    }
}
