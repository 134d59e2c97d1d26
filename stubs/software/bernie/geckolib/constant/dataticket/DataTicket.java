// Stand-in for GeckoLib: the key of one piece of render data.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id) {
}
