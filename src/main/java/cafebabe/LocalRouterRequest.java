package cafebabe;

/**
 * HiLinkRequestSender's local router requests under the name the router register detector calls.
 */
public class LocalRouterRequest extends HiLinkRequestSender {
}
