/*
 * Lists the two inventory flows and the short code each one has in the database. Converter turns a
 * code back into a constant and a constant into its code, and it maps null, or any code it does
 * not know, to null.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

public enum InventoryFlowEnum {
    VOLUME_BIN_VOLUME_BIN("VBVB"),
    BIN_VOLUME_VOLUME_BIN("BVVB");

    private String value;

    InventoryFlowEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static class Converter {
        /**
         * The match is exact and case-sensitive, so "vbvb" or a padded code returns null.
         */
        public static InventoryFlowEnum toInventoryFlow(String value) {
            if (value != null) {
                if (value.equals(VOLUME_BIN_VOLUME_BIN.getValue())) {
                    return VOLUME_BIN_VOLUME_BIN;
                } else if (value.equals(BIN_VOLUME_VOLUME_BIN.getValue())) {
                    return BIN_VOLUME_VOLUME_BIN;
                }
            }

            return null;
        }

        public static String toValue(InventoryFlowEnum inventoryFlow) {
            return inventoryFlow == null ? null : inventoryFlow.getValue();
        }
    }
}
