/*
 * Stores a Date as epoch milliseconds and turns it back; null maps to null in both directions.
 */
package ru.dradalio.delta.database

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun convertDateToLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun convertLongToDate(value: Long?): Date? = value?.let { Date(it) }
}
