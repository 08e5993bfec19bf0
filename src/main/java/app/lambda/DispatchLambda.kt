/*
 * Bundles many small zero-argument actions into one function object: the constructor stores a
 * captured value and a branch number, and invoke switches on that number, casts the captured value
 * to the type that branch needs and returns the branch's result. A mismatched number and captured
 * type fails with a ClassCastException only when invoke runs, not at construction. Branch 16 lists
 * classpath roots from the captured owner's class loader. It pairs file-protocol directories
 * directly and hands each manifest URL to readZipEntry, which parses the jar's ZIP end record, any
 * ZIP64 records and the central directory into an index.
 */
package app.lambda

import androidx.navigation.NavHostController
import C.a0_2
import G.A_2
import G.D0_2
import G.Z_2
import I.B_2
import I.v_2
import K5.M
import O.x2_2
import O.y2_2
import R4.D_2
import Y.q_2
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.glance.session.SessionWorker
import androidx.lifecycle.U_2
import androidx.lifecycle.h0_2
import e0.K_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import o5.E_2
import r0.O0_2
import androidx.compose.foundation.gestures.Orientation
import Y.p_2

/** Zero-argument function whose body is chosen by [t]; [captured] is the value that body works on. */
class DispatchLambda(val captured: Any?, val t: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Fixes the branch at 20, so invoke calls the response and returns true; the second argument
     * only selects this overload and is dropped.
     */
    constructor(response: A_2, unused: O0_2) : this(response, 20)
    /**
     * Fixes the branch at 10; width only selects this overload and is not stored.
     */
    constructor(brushShader: p_2, width: Long) : this(brushShader, 10)
    override fun invoke(): Any? {
        return when (t) {
            0 -> {
                val c = (captured as SecureConnection).certificateSource
                // The certificate source is asserted non-null, and every returned element is cast,
                // so a non-certificate element throws ClassCastException.
                val certs = c!!.a()
                certs.map { it as X509Certificate }
            }
            1 -> a0_2(
                captured as SaveableStateRegistry,
                D_2.d,
            )
            // Calls L with the negation of K, so K false gives L(true).
            2 -> { (captured as E.d_2).let { it.L.invoke(!it.K) }; Unit }
            3 -> {
                val state = captured as E1.k_2
                val now = (state.h.invoke() as Number).toLong()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                // Reads l and k under the lock on j so both values come from one consistent
                // snapshot; the LongRefs carry them out of the block into E1.i.
                synchronized(state.j) {
                    elapsed.element = now - state.l
                    // With k equal to 60 this gives 16666666; a k of zero throws
                    // ArithmeticException.
                    interval.element = 1000000000L / state.k
                }
                E_2.y(state.d, null, null, E1.i(elapsed, interval, state, now, null), 3)
                Unit
            }
            4 -> {
                // The job is created before the cast, and the worker is checked only for its type,
                // not otherwise used.
                val job = E_2.d()
                captured as SessionWorker
                job
            }
            5 -> {
                // The input method manager comes from the context of the view held in e.
                val view = (captured as t2.m_2).e as View
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            // The connection is created with fullEditor false.
            6 -> BaseInputConnection((captured as F0.E_2).a, false)
            7 -> { (captured as v.p_2).let { holder -> holder.a.value = v.m_2.a }; Unit }
            8 -> (captured as Z_2).d()
            9 -> D0_2(captured as Orientation, 0.0f)
            10 -> ((captured as p_2) as q_2).c
            11 -> {
                val view = (captured as v_2).e as View
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            12 -> BaseInputConnection((captured as B_2).a, false)
            13 -> { (captured as J.h_2).let { n ->
                n.F = null
                q0.f_2.p(n)
                q0.f_2.o(n)
                q0.f_2.n(n)
                true
            } }
            14 -> { (captured as J.k_2).let { n ->
                n.B = null
                q0.f_2.p(n)
                q0.f_2.o(n)
                q0.f_2.n(n)
                true
            } }
            15 -> {
                val holder = captured as J0.b_2
                // Returns holder.a.c only when the packed value in c differs from this constant
                // and X.f_2.e rejects it; otherwise the result is null.
                if ((holder.c.value as X.f_2).a != 9205357640488583168L && !X.f_2.e((holder.c.value as X.f_2).a)) {
                    holder.a.c
                } else {
                    null
                }
            }
            16 -> {
                val owner = captured as L5.f_2
                val cl = owner.b
                // An empty resource name yields the classpath roots; only file-protocol roots are
                // kept, each converted to a path and paired with owner.c.
                val mine = cl.getResources("").toList().mapNotNull {
                    when (it.protocol) {
                        "file" -> Pair(owner.c, A3.a_2.p(File(it.toURI())))
                        else -> null
                    }
                }
                // readZipEntry returns null for any manifest not inside a local jar, so mapNotNull
                // drops those; directory pairs come before jar pairs in the result.
                val theirs = cl.getResources("META-INF/MANIFEST.MF").toList().mapNotNull(::readZipEntry)
                mine + theirs
            }
            17 -> { (captured as N.a_2).let { a ->
                a.m.value = !a.m.value
                Unit
            } }
            18 -> { q0.f_2.n(captured as N.b_2); Unit }
            19 -> { (captured as MutableState<Any>).let { h -> h.value = Unit; } }
            20 -> { (captured as A_2).invoke(); true }
            // The captured function's result must be a Number; it is converted to Float before the
            // call with 0 and 1.
            21 -> t2.f_2.l(((captured as () -> Any?).invoke() as Number).toFloat(), 0f, 1f)
            22 -> (captured as y2_2).a.x(x2_2.a)
            // True only when g returns a non-null value whose E() is true and popupContentSize is
            // also set.
            23 -> { with(captured as O0.x) { O0.x.g(this)?.takeIf { it.E() } != null && this.popupContentSize != null } }
            24 -> {
                captured as NavHostController
                R1.B_2()
            }
            25 -> R1.r_2(captured as String)
            26 -> i0.c_2.l(captured as Context)
            27 -> (captured as q0.i).invoke()
            28 -> U_2.j(captured as h0_2)
            else -> {
                (captured as K_2).let {
                    // Bumps l only when it still equals o, so o = 3 and l = 3 gives 4; any other l
                    // is left unchanged.
                    if (it.o == it.l.intValue) it.l.intValue = it.l.intValue + 1
                    Unit
                }
            }
        }
    }

    /** Opens the jar behind a manifest URL and indexes the entries of its central directory. */
    private fun readZipEntry(url: URL): Pair<M, K5.A_2>? {
        // The same file system that opens the jar is later stored in the resulting index.
        val fileSystem = (captured as L5.f_2).c
        val s = url.toString()
        if (!s.startsWith("jar:file:")) return null
        val bang = s.lastIndexOf("!")
        if (bang == -1) return null
        // substring(4, bang) drops the "jar:" prefix and everything from the last "!", so
        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
        val zipPath = A3.a_2.p(File(URI.create(s.substring(4, bang))))
        val fileHandle = fileSystem.i(zipPath)
        val zip = try {
            // 22 bytes is the size of an end record with no comment, so a 10-byte file starts at
            // -12 and is rejected.
            var scanOffset = fileHandle.j() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.j())
            }
            // The search reaches at most 65536 bytes further back, the largest comment length, and
            // never goes below offset 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: L5.d_2? = null
            var commentLength = 0
            // Scan backwards for the end of central directory record.
            do {
                val source = R3.a_2.n(fileHandle.k(scanOffset))
                try {
                    if (source.w() == 101010256) {
                        val diskNumber = source.P().toInt() and 0xffff
                        val centralDirectoryDisk = source.P().toInt() and 0xffff
                        val diskEntryCount = (source.P().toInt() and 0xffff).toLong()
                        val entryCount = (source.P().toInt() and 0xffff).toLong()
                        // Archives spread over several disks are refused.
                        if (diskEntryCount != entryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.h0(4L)
                        // The offset is masked to read the 32-bit field as unsigned.
                        val centralDirectoryOffset = source.w().toLong() and 0xffffffffL
                        commentLength = source.P().toInt() and 0xffff
                        record = L5.d_2(diskEntryCount, centralDirectoryOffset, commentLength)
                        source.R(commentLength)
                    }
                } finally {
                    source.close()
                }
                // The first match found from the end wins; otherwise the scan moves back one byte.
                if (record != null) break
                scanOffset--
            } while (scanOffset >= stopOffset)
            if (record == null) {
                throw IOException("not a zip: end of central directory signature not found")
            }
            var eocd: L5.d_2 = record
            // The ZIP64 locator is 20 bytes long and sits directly before the end record; it is
            // only probed when that offset is positive.
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                R3.a_2.n(fileHandle.k(zip64LocatorOffset)).use { locator ->
                    if (locator.w() == 117853008) {
                        val zip64Disk = locator.w()
                        val zip64RecordOffset = locator.D()
                        // The locator must report exactly one disk.
                        if (locator.w() != 1 || zip64Disk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        R3.a_2.n(fileHandle.k(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.w()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + L5.b_2.c(101075792) + " but was " + L5.b_2.c(signature)
                                )
                            }
                            zip64.h0(12L)
                            val diskNumber = zip64.w()
                            val centralDirectoryDisk = zip64.w()
                            val entryCount = zip64.D()
                            // The per-disk and total entry counts must be equal.
                            if (entryCount != zip64.D() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.h0(8L)
                            val centralDirectoryOffset = zip64.D()
                            // The comment length from the classic end record is carried into the
                            // ZIP64 record.
                            eocd = L5.d_2(entryCount, centralDirectoryOffset, commentLength)
                        }
                    }
                }
            }
            val entries = ArrayList<L5.g_2>()
            R3.a_2.n(fileHandle.k(eocd.b)).use { source ->
                val entryCount = eocd.a
                var index = 0L
                while (index < entryCount) {
                    val entry = L5.b_2.d(source)
                    // Each entry's local header must start before the central directory.
                    if (entry.h >= eocd.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    if (A3.a_2.c(entry.a)) {
                        entries.add(entry)
                    }
                    index++
                }
            }
            M(zipPath, fileSystem, L5.b_2.b(entries))
        } catch (failure: Throwable) {
            // On any failure the handle is closed, and a failure during close is added as
            // suppressed so the original error is what is thrown.
            try {
                fileHandle.close()
            } catch (closeFailure: Throwable) {
                failure.addSuppressed(closeFailure)
            }
            throw failure
        }
        // A failure while closing after a successful read is ignored.
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
        }
        // The index is paired with L5.f_2.e.
        return Pair(zip, L5.f_2.e)
    }
}
