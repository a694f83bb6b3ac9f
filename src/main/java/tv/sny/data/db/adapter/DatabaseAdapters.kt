/*
 * Maps a string list to one comma-joined column value and back, e.g. ["a","b"] ↔ "a,b".
 */
package tv.sny.data.db.adapter

import com.squareup.sqldelight.ColumnAdapter

class DatabaseAdapters {
    internal fun getListOfStringsAdapter(): ColumnAdapter<List<String>, String> {
        return object : ColumnAdapter<List<String>, String> {
            /**
             * Empty text decodes to an empty list, since split alone would give [""].
             */
            override fun decode(databaseValue: String) =
                if (databaseValue.isEmpty()) listOf() else databaseValue.split(",")

            override fun encode(value: List<String>) = value.joinToString(separator = ",")
        }
    }
}
