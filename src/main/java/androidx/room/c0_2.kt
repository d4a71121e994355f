/*
 * Keeps one counter and one untyped data slot, and each constructor gives them a different role.
 * data can be a key-to-bucket map for a cache of weakly held bitmaps, a capped list of
 * assignments, a fixed-size pool array, a database delegate or a protobuf encoding. Each method
 * casts data to the type its role expects, so calling it on an instance built for another role
 * throws ClassCastException. count tallies cache calls, caps the list or counts filled pool slots.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Log

import com.google.firebase.encoders.proto.`Protobuf$IntEncoding`

import memory.CacheKey
import memory.CachedBitmap
import memory.WeakBitmapCache
import memory.WeakEntry
import pool.PooledItem
import protobuf.ProtobufField

import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Collections

class c0_2 : WeakBitmapCache {

    @JvmField
    var count: Int = 0

    @JvmField
    var data: Any? = null

    constructor(count: Int, serializable: Serializable?) {
        this.count = count
        data = serializable
    }

    /** The flag only distinguishes this constructor's signature. */
    constructor(kind: Int, flag: Boolean) {
        // Kind 4 sets up the assignment list capped at 128 items, kind 5 a pool of 256 empty
        // slots, and every other kind the cache map.
        when (kind) {
            4 -> {
                data = ArrayList<Any?>()
                count = 128
            }

            5 -> data = arrayOfNulls<Any>(256)

            else -> data = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(database: e0_2, count: Int) {
        data = database
        this.count = count
    }

    constructor()

    @Synchronized
    override fun trimMemory(level: Int) {
        // Level 10 and above clears dead entries, except exactly 20: level 15 cleans up, while 20
        // and 5 do not.
        if (level >= 10 && level != 20) {
            cleanUp()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun get(key: CacheKey): CachedBitmap? {
        val bucket = (data as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
        var result: CachedBitmap? = null
        if (bucket == null) {
            return null
        }
        val size = bucket.size
        // Buckets are kept largest first, so the first entry whose bitmap is still reachable is
        // the largest live one.
        for (index in 0 until size) {
            val entry = bucket[index] as WeakEntry
            val bitmap = entry.bitmapRef.get() as Bitmap?
            val value: CachedBitmap? = if (bitmap != null) {
                CachedBitmap(bitmap, entry.extras)
            } else {
                null
            }
            if (value != null) {
                result = value
                break
            }
        }
        // Post-increment compares the old count, so cleanUp runs on the 11th get or set since the
        // last reset. Counts 0 to 9 only increment, count 10 triggers it, and cleanUp sets count
        // back to 0.
        if (count++ >= 10) {
            cleanUp()
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>?, size: Int) {
        val entries = data as LinkedHashMap<Any?, Any?>
        var existingBucket = entries[key]
        if (existingBucket == null) {
            existingBucket = ArrayList<Any?>()
            entries[key] = existingBucket
        }
        val bucket = existingBucket as ArrayList<Any?>
        val identityHashCode = System.identityHashCode(bitmap)
        val entry = WeakEntry(identityHashCode, WeakReference(bitmap), extras, size)
        val bucketSize = bucket.size
        var index = 0
        // Entries stay ordered by size, largest first; the same bitmap replaces its old entry.
        while (true) {
            if (index >= bucketSize) {
                bucket.add(entry)
                break
            }
            val existing = bucket[index] as WeakEntry
            // Skips past larger entries: with bucket sizes [300, 100], a new size 200 passes index
            // 0, stops at index 1 and is inserted there, giving [300, 200, 100].
            if (size < existing.size) {
                index++
                continue
            }
            // Comparing the stored identity hash first avoids dereferencing the weak reference for
            // most entries; the === check then confirms it is the same object.
            if (existing.identityHashCode == identityHashCode && existing.bitmapRef.get() === bitmap) {
                bucket[index] = entry
            } else {
                bucket.add(index, entry)
            }
            break
        }
        if (count++ >= 10) {
            cleanUp()
        }
    }

    fun buildField(): ProtobufField {
        return ProtobufField(count, data as `Protobuf$IntEncoding`?)
    }

    /** Drops entries whose bitmaps have been collected. */
    fun cleanUp() {
        count = 0
        // Has no lock of its own; get, set and trimMemory call it while holding the instance lock.
        val iterator = (data as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            val bucket = iterator.next() as ArrayList<*>
            // An empty bucket also lands here: its missing first entry counts as a collected
            // bitmap, so the bucket is dropped.
            if (bucket.size <= 1) {
                val first = bucket.firstOrNull() as WeakEntry?
                val bitmap = first?.bitmapRef?.get() as Bitmap?
                if (bitmap == null) {
                    iterator.remove()
                }
                continue
            }
            val size = bucket.size
            var removed = 0
            for (index in 0 until size) {
                // removeAt shifts later entries left, so each index is corrected by the removals
                // so far. For [dead, live, dead], index 0 is removed, the live entry stays at
                // position 0, and then position 1 is removed.
                val position = index - removed
                if ((bucket[position] as WeakEntry).bitmapRef.get() == null) {
                    bucket.removeAt(position)
                    removed++
                }
            }
            if (bucket.isEmpty()) {
                iterator.remove()
            }
        }
    }

    @Synchronized
    fun copyAssignments(): List<Any?> {
        // Returns a snapshot: later replaceAssignments calls do not change a list already handed
        // out, and callers cannot modify it.
        return Collections.unmodifiableList(ArrayList(data as ArrayList<*>))
    }

    /**
     * Works only on instances built with the (e0_2, Int) constructor, since data is cast to e0_2.
     */
    fun onVersionChange(db: androidx.sqlite.db.framework.b_2, oldVersion: Int, newVersion: Int) {
        (data as e0_2).d(androidx.sqlite.driver.a_2(db), oldVersion, newVersion)
    }

    fun release(item: PooledItem) {
        var size = count
        val pool = data as Array<Any?>
        // Once count reaches the array length, further items are not stored and count stays where
        // it is.
        if (size < pool.size) {
            pool[size] = item
            size++
            count = size
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun replaceAssignments(list: List<*>): Boolean {
        (data as ArrayList<Any?>).clear()
        // The list is cleared first, so the old assignments are gone even when the new list is cut
        // short; with a cap of 128 and 130 items, only the first 128 are kept.
        if (list.size > count) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored 0 entries when adding rollout assignments. Maximum allowable: $count",
                null
            )
            val limited = list.subList(0, count)
            return (data as ArrayList<Any?>).addAll(limited)
        }
        return (data as ArrayList<Any?>).addAll(list)
    }

    companion object {

        @JvmStatic
        fun createFieldBuilder(): c0_2 {
            val builder = c0_2()
            builder.data = `Protobuf$IntEncoding`.DEFAULT
            return builder
        }

        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            if (!kotlin.text.x.i(fileName, ":memory:")) {
                // Trims whitespace from both ends to skip blank names.
                var end = fileName.length - 1
                var start = 0
                var startFound = false
                while (start <= end) {
                    // Any char with code 32 or below counts as whitespace, which covers spaces and
                    // control characters. start moves forward first, then end walks back from the
                    // last char.
                    val isWhitespace = fileName[if (!startFound) start else end].code <= 32
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true
                            continue
                        }
                        start++
                        continue
                    }
                    if (!isWhitespace) {
                        break
                    }
                    end--
                }
                // A name made only of such characters leaves start past end, which gives an empty
                // range, and nothing is deleted.
                if (fileName.subSequence(start, end + 1).toString().length == 0) {
                    return
                }
                Log.w("SupportSQLite", "deleting the database file: $fileName")
                // A failed delete is logged with its exception and not rethrown, so callers cannot
                // tell it apart from success.
                try {
                    SQLiteDatabase.deleteDatabase(File(fileName))
                    return
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                    return
                }
            }
        }
    }
}
