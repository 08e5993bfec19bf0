/*
 * Holds a kind code and three loosely typed slots, target, start and data, whose meaning depends
 * on which constructor built the instance. With the Int constructor, target is a MutableVector of
 * Interval, start counts the items appended so far and data caches the last interval found.
 * append2 grows that list, and checkIndex and findInterval read it. The range constructor walks
 * such a list through IntervalVisitor to build a key map in target and a key array in data
 * beginning at index start, read by keyIndex and getValue. Other constructors serve an HTTP status
 * line, a log tag with its lowest loggable level, and ImageView tinting.
 */
package app.compose

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import kotlin.math.min
import l.u0_2
import r0.S0_2

// kind tells which constructor built the instance and how target, start and data are used
class MixedStateHolder : KeyIndexLookup
{
    // Every kind except 5 starts with an empty interval list. Kind 5 keeps target null, so casting
    // it in the interval methods would fail.
    constructor(kind: Int)
    {
        this.kind = kind

        if (kind == 5)
            return

        target = mutableVectorOf<Interval>()
    }

    @Suppress("UNCHECKED_CAST")
    constructor(nearestRange: j5.d_2, owner: F5.d_2)
    {
        kind = 1

        // The source holder's start is its item count and its target is its interval list.
        val list = owner.B()

        if (nearestRange.d < 0)
            throw IllegalStateException("negative nearestRange.first")
        // Clamps the range end to the last existing item; range 5..20 over 12 items gives 11.
        val lastInterval = min(nearestRange.e, list.start - 1)

        // When the clamped end falls below the first index, as with range 15..20 over 12 items,
        // the holder stays empty with q.E_2.a as its target.
        if (lastInterval < nearestRange.d)
        {
            target = q.E_2.a
            data = emptyArray<Any>()
            start = 0
            return
        }

        // Range 5..11 gives size 7, so data slots 0..6 hold the keys of items 5..11.
        val size = lastInterval - nearestRange.d + 1
        data = arrayOfNulls<Any>(size)
        start = nearestRange.d

        val content = q.w_2<Any>(size)

        val visitor = IntervalVisitor(nearestRange.d, lastInterval, content, this)

        list.checkIndex(nearestRange.d)
        list.checkIndex(lastInterval)
        require(lastInterval >= nearestRange.d) {
            "toIndex ($lastInterval) should be not smaller than fromIndex (${nearestRange.d})"
        }

        val intervals = list.target as MutableVector<Interval>
        // Starts at the interval that l2.u_2.h returns for the first index. It then visits the
        // following intervals until their start passes the last index, and the visitor fills
        // content and data.
        var intervalIndex = l2.u_2.h(nearestRange.d, intervals)
        var itemIndex = intervals[intervalIndex].startIndex
        while (itemIndex <= lastInterval) {
            val interval = intervals[intervalIndex]
            visitor.invoke(interval)
            itemIndex += interval.size
            intervalIndex++
        }

        target = content
    }

    constructor(target: x5.w_2, start: Int, data: String)
    {
        kind = 2

        this.target = target
        this.start = start
        this.data = data
    }

    constructor(target: S0_2)
    {
        kind = 3

        this.target = target
    }

    constructor(target: String, ss: Array<String>)
    {
        kind = 4

        // Builds a bracketed prefix: ["a","b"] gives "[a,b] ", and an empty array gives an empty
        // prefix.
        this.data = if (ss.isEmpty()) "" else
        {
            val result = StringBuilder()
            result.append('[')
            for (s in ss) {
                if (result.length > 1) {
                    result.append(",")
                }
                result.append(s)
            }
            result.append("] ")
                .toString()
        }

        this.target = target
        // Tags longer than 23 characters are rejected before any level is probed.
        if (target.length > 23) {
            throw IllegalArgumentException(
                String.format(
                    "tag \"%s\" is longer than the %d character maximum",
                    target,
                    23
                )
            )
        }

        // lowest log level enabled for the tag
        var level = 2
        // Tries Log levels 2 (VERBOSE) through 7 (ASSERT) in order and keeps the first one that
        // isLoggable accepts; if none is accepted, start ends at 8.
        while(level <= 7 && !Log.isLoggable(this.target as String, level)) {
            level++
        }
        start = level
    }

    constructor(start: Int, data: String, target: ArrayList<*>)
    {
        kind = 7

        this.start = start
        this.data = data
        this.target = target
    }

    constructor(target: ImageView)
    {
        kind = 6

        this.target = target
        start = 0
    }

    val kind: Int
    var target: Any? = null
    var start: Int = 0
    var data: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun keyIndex(key: Any?)  : Int
    {
        // Needs the map built by the range constructor. A negative result from map.a is returned
        // as -1; otherwise the stored index is read from map.c.
        val map = target as q.w_2<Any>

        val index = map.a(key)

        return if (index >= 0) map.c[index] else -1
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(index: Int) : Any?
    {
        // The index is relative to start: with start 5 and seven slots, indices 5..11 return keys,
        // while 4 or 12 return null.
        val localIndex = index - start
        if (localIndex >= 0) {
            val values = data as Array<Any?>
            if (localIndex <= values.lastIndex)
                return values[localIndex]
        }
        return null
    }

    fun checkIndex(index: Int)
    {
        // Here start is the item count, so valid indices are 0..start-1.
        if (index < 0 || index >= start)
            throw IndexOutOfBoundsException("Index $index, size $start")
    }

    @Suppress("UNCHECKED_CAST")
    fun findInterval(index: Int) : Interval
    {
        checkIndex(index)

        // Reuses the last found interval when the index lies inside it; an interval starting at 10
        // with size 5 covers 10..14. Otherwise it looks the interval up and replaces the cache.
        var cached = data as Interval?

        if (cached != null && index >= cached.startIndex && index < cached.startIndex + cached.size)
            return cached

        val list = target as MutableVector<Interval>

        val m = l2.u_2.h(index, list)

        cached = list[m]

        data = cached

        return cached
    }

    @Suppress("UNCHECKED_CAST")
    fun append2(size: Int, o: IntervalContent)
    {
        require(size >= 0) { "size should be >=0, but was $size" }
        // Zero-size appends store nothing, so every stored interval holds at least one item.
        if (size == 0) return

        // The new interval begins at the current item count: with start 8, append2(3, o) covers
        // items 8..10 and leaves start at 11.
        val intervalInfo = Interval(start, size, o)
        start += size

        (target as MutableVector<Interval>).add(intervalInfo)
    }

    fun applyTint()
    {
        val imageView = target as ImageView

        val drawable = imageView.drawable?.apply {
            l.N_2.a(this)
        }

        // For the ImageView holder, data holds the tint mode. It is null after construction, so no
        // tint is applied until it is set.
        val mode = data as u0_2?

        drawable?.let {
            mode?.let {
                l.q_2.c(drawable, mode, imageView.drawableState)
            }
        }
    }

    fun loadAttributes(byId: Int)
    {
        val view = target as ImageView
        // a.f is the TypedArray read below, and a.F() in the finally block runs even if reading
        // throws.
        val a = t2.m_2.A(view.context, null, g.a_2.e, byId)
        c1.x.c(view, view.context, g.a_2.e, null, a.f as TypedArray, byId)
        try {
            var imageDrawable = view.drawable
            val values = a.f as TypedArray
            if (imageDrawable == null) {
                // Attribute 1 is used as the image only when the view has no drawable; -1 marks it
                // as unset.
                val imageResource = values.getResourceId(1, -1)
                if (imageResource != -1) {
                    imageDrawable = g5.a_2.A(view.context, imageResource)
                    if (imageDrawable != null) {
                        view.setImageDrawable(imageDrawable)
                    }
                }
            }
            imageDrawable?.let { d: Drawable ->
                l.N_2.a(d)
            }
            // Tint list and tint mode are changed only when the attributes define them.
            if (values.hasValue(2)) {
                    view.imageTintList = a.n(2)
            }
            if (values.hasValue(3)) {
                    view.imageTintMode = l.N_2.b(
                        values.getInt(3, -1), null)
            }
        } finally {
            a.F()
        }
    }

    override fun toString() =
        when(kind)
        {
            2 ->
            {
                val resultBuilder = StringBuilder()
                val protocol = target as x5.w_2
                // Only HTTP_1_0 prints as HTTP/1.0, and any other protocol prints as HTTP/1.1. For
                // example, HTTP_1_0, 404 and "Not Found" give "HTTP/1.0 404 Not Found".
                if (protocol === x5.w_2.HTTP_1_0) {
                    resultBuilder.append("HTTP/1.0")
                } else {
                    resultBuilder.append("HTTP/1.1")
                }

                val code = start

                resultBuilder.append(' ').append(code)
                resultBuilder.append(' ').append(data as String)

                resultBuilder.toString()
            }
            else -> super.toString()
        }
}
