/*
 * Maps each stock-taking status to a one-letter code, and lets Room store the enum as that code.
 * The nested Converter turns a stored code back into a constant, and a constant into its code.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain;

import android.arch.persistence.room.TypeConverter;

public enum StockTakingStatusEnum {

    ABERTO("A"),
    ENCERRADO("E"),
    CANCELADO("C")
    ;

    private String value;

    private StockTakingStatusEnum(String value){
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static class Converter {
        @TypeConverter
        public static StockTakingStatusEnum toSituacao(String value){
            if(value != null) {
                if(value.equals(StockTakingStatusEnum.ABERTO.getValue())) {
                    return StockTakingStatusEnum.ABERTO;
                } else if (value.equals(StockTakingStatusEnum.ENCERRADO.getValue())) {
                    return StockTakingStatusEnum.ENCERRADO;
                } else if (value.equals(StockTakingStatusEnum.CANCELADO.getValue())) {
                    return StockTakingStatusEnum.CANCELADO;
                }
            }
            return null;
        }

        @TypeConverter
        public static String toValue(StockTakingStatusEnum situacao) {
            return situacao.getValue();
        }
    }
}
