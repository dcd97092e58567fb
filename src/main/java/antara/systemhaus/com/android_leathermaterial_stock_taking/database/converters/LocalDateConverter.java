/*
 * Room type converters that store a Joda LocalDate as text in the fixed yyyy-MM-dd form and parse
 * it back. A null value passes through as null in both directions, and text that does not match
 * the pattern makes Joda throw IllegalArgumentException.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.converters;

import android.arch.persistence.room.TypeConverter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class LocalDateConverter {

    @TypeConverter
    public static LocalDate toLocalDate(String string){
        if(string != null) {
            return LocalDate.parse(string, DateTimeFormat.forPattern("yyyy-MM-dd"));
        }else{
            return null;
        }
    }

    @TypeConverter
    public static String toString(LocalDate localDate){
        if(localDate != null){
            return localDate.toString("yyyy-MM-dd");
        }else{
            return null;
        }
    }

}
