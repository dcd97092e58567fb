/*
 * Room type converters that store a Joda LocalDateTime as yyyy-MM-dd HH:mm:ss text, using 24-hour
 * hours and whole seconds, and parse it back. A null value maps to null both ways.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.converters;

import android.arch.persistence.room.TypeConverter;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class LocalDateTimeConverter {

    @TypeConverter
    public static LocalDateTime toLocalDateTime(String string){
        if(string != null) {
            return LocalDateTime.parse(string, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        }else{
            return null;
        }
    }

    @TypeConverter
    public static String toString(LocalDateTime localDateTime){
        if(localDateTime != null){
            // Milliseconds are not in the pattern, so they are dropped on write and read back as
            // zero.
            return localDateTime.toString("yyyy-MM-dd HH:mm:ss");
        }else{
            return null;
        }
    }

}
