package unnamed;

/**
 * The scheme of a server address setting ({@code host:port}): https, so that nothing on the network path can read
 * or alter the traffic; plain http only for a server on this machine (the loopback address), whose traffic never
 * leaves it.
 */
public final class ServerScheme {

    private ServerScheme() {
    }

    public static String of(String hostPort) {
        int colon = hostPort.lastIndexOf(':');
        String host = colon < 0 || hostPort.endsWith("]") ? hostPort : hostPort.substring(0, colon);
        return host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]") ? "http" : "https";
    }
}
