/*
 * Builds a fixed table of adapter and factory objects in one static initializer, which runs once
 * when the class is first used. Each g_2 is created with its own distinct integer selector. m_2
 * entries bind a primitive type and its boxed class to one adapter. o_2 entries bind a single
 * class to an adapter, followed by a trailing 0 or 1. f_2 and a_2 take a g_2 or an integer alone.
 * Some adapters are wrapped in F4.b_2 with 2 before being bound.
 */
package bellevex;

import I4.a_2;
import I4.f_2;
import I4.g_2;
import I4.m_2;
import I4.o_2;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class BuiltinAdapters
{
    public static final o_2 classFactory;
    public static final o_2 bitSetFactory;
    /**
     * Exposed without a factory; booleanFactory uses a different adapter, built with selector 22.
     */
    public static final g_2 extraBooleanAdapter;
    public static final m_2 booleanFactory;
    public static final m_2 byteFactory;
    public static final m_2 shortFactory;
    public static final m_2 integerFactory;
    public static final o_2 atomicIntegerFactory;
    public static final o_2 atomicBooleanFactory;
    public static final o_2 atomicIntegerArrayFactory;
    public static final g_2 extraAdapter;
    public static final m_2 characterFactory;
    public static final g_2 extraStringAdapter;
    public static final g_2 secondExtraStringAdapter;
    public static final g_2 thirdExtraStringAdapter;
    public static final o_2 stringFactory;
    public static final o_2 stringBuilderFactory;
    public static final o_2 stringBufferFactory;
    public static final o_2 urlFactory;
    public static final o_2 uriFactory;
    public static final o_2 inetAddressFactory;
    public static final o_2 uuidFactory;
    public static final o_2 currencyFactory;
    public static final f_2 compositeFactory;
    public static final o_2 localeFactory;
    public static final o_2 treeFactory;
    public static final a_2 fallbackFactory;
    
    static {
        // Class, BitSet, the three atomic types and Currency pass their adapter through F4.b_2
        // with 2. The other o_2 entries receive the g_2 directly.
        classFactory = new o_2(Class.class, new F4.b_2(new g_2(11), 2), 0);
        bitSetFactory = new o_2(BitSet.class, new F4.b_2(new g_2(21), 2), 0);
        final g_2 booleanAdapter = new g_2(22);
        extraBooleanAdapter = new g_2(23);
        booleanFactory = new m_2(Boolean.TYPE, Boolean.class, booleanAdapter);
        byteFactory = new m_2(Byte.TYPE, Byte.class, new g_2(24));
        shortFactory = new m_2(Short.TYPE, Short.class, new g_2(25));
        integerFactory = new m_2(Integer.TYPE, Integer.class, new g_2(26));
        atomicIntegerFactory = new o_2(AtomicInteger.class, new F4.b_2(new g_2(27), 2), 0);
        atomicBooleanFactory = new o_2(AtomicBoolean.class, new F4.b_2(new g_2(28), 2), 0);
        atomicIntegerArrayFactory = new o_2(AtomicIntegerArray.class, new F4.b_2(new g_2(1), 2), 0);
        extraAdapter = new g_2(2);
        characterFactory = new m_2(Character.TYPE, Character.class, new g_2(5));
        // Kept local, so it is reachable only through stringFactory, unlike the three extra string
        // adapter fields exposed below.
        final g_2 stringAdapter = new g_2(6);
        extraStringAdapter = new g_2(7);
        secondExtraStringAdapter = new g_2(8);
        thirdExtraStringAdapter = new g_2(9);
        stringFactory = new o_2(String.class, stringAdapter, 0);
        stringBuilderFactory = new o_2(StringBuilder.class, new g_2(10), 0);
        stringBufferFactory = new o_2(StringBuffer.class, new g_2(12), 0);
        urlFactory = new o_2(URL.class, new g_2(13), 0);
        uriFactory = new o_2(URI.class, new g_2(14), 0);
        // Only inetAddressFactory and treeFactory pass 1 as the last o_2 argument; every other o_2
        // entry passes 0.
        inetAddressFactory = new o_2(InetAddress.class, new g_2(15), 1);
        uuidFactory = new o_2(UUID.class, new g_2(16), 0);
        currencyFactory = new o_2(Currency.class, new F4.b_2(new g_2(17), 2), 0);
        compositeFactory = new f_2(new g_2(18), 1);
        localeFactory = new o_2(Locale.class, new g_2(19), 0);
        // Binds Gson's JsonElement type with a trailing 1, like inetAddressFactory.
        treeFactory = new o_2(com.google.gson.JsonElement.class, new g_2(20), 1);
        fallbackFactory = new a_2(3);
    }
}
