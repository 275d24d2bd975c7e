// Stand-in for Forge's event: it can be canceled.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    /**
     * Forge throws here unless the event is cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
