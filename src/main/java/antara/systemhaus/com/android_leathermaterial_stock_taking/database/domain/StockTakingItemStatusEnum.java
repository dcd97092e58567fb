/*
 * Lists the two sync states of a stock-taking item with the one-letter code of each. Converter
 * maps a code to its constant and a constant to its code, and it returns null for null or for any
 * code it does not know.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

public enum StockTakingItemStatusEnum {
    LOCAL("L"),
    TRANSMITIDO("T");

    private String value;

    StockTakingItemStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static class Converter {
        /**
         * The match is exact, so a lower-case "l" or "t" returns null.
         */
        public static StockTakingItemStatusEnum toSituacao(String value) {
            if (value != null) {
                if (value.equals(LOCAL.getValue())) {
                    return LOCAL;
                } else if (value.equals(TRANSMITIDO.getValue())) {
                    return TRANSMITIDO;
                }
            }

            return null;
        }

        public static String toValue(StockTakingItemStatusEnum stockTakingItemStatus) {
            return stockTakingItemStatus == null ? null : stockTakingItemStatus.getValue();
        }
    }
}
