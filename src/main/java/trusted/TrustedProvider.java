package trusted;

/**
 * An app trusted to hand out silent tokens: its package, the SHA-1 of its signing certificate and
 * the weight that orders its users among the others.
 */
public final class TrustedProvider {
    private final String appPackage;
    private final String appSha;
    private final int weight;

    public TrustedProvider(String appPackage, String appSha, int weight) {
        this.appPackage = appPackage;
        this.appSha = appSha;
        this.weight = weight;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppSha() {
        return appSha;
    }

    public int getWeight() {
        return weight;
    }
}
