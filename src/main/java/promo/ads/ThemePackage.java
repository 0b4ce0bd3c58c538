package promo.ads;

/**
 * The products of the shop. The first six are theme packs: the three master offers unlock every
 * theme, the other three their own themes (a theme's getStyleLevel names its pack). Their order
 * is the one the package preview switches on.
 */
public enum ThemePackage {
    MASTER("master"),
    MASTER_SALES("master_sales"),
    MASTER_PROMOTION("master_promotion"),
    MINIMAL("minimal"),
    EXTREME("extreme"),
    COLORFUL("colorful"),
    REMOVEADS("remove_ads"),
    SUPPORT_DEVELOPER("support_developer"),
    PROMOTION_TICKET("promotion_ticket");

    private final String productId;

    ThemePackage(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /** The product with this id, or null. */
    public static ThemePackage fromKey(String productId) {
        for (ThemePackage p : values()) {
            if (p.productId.equals(productId)) {
                return p;
            }
        }
        return null;
    }
}
