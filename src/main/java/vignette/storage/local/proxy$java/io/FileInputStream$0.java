/*
 * Extends FileInputStream so that each overridden stream method first looks up a function under
 * its own method name in a Clojure persistent map. If one is found, it calls that function with
 * this stream as the first argument; otherwise it falls back to the FileInputStream behaviour. The
 * map is installed with __initClojureFnMappings, merged into with __updateClojureFnMappings, and
 * read by every override on each call, so changes take effect on the next call. Overrides that can
 * throw checked exceptions send failures through rethrow, which lets IOException escape without a
 * throws clause.
 */
package vignette.storage.local.proxy$java.io;

import clojure.lang.Numbers;
import clojure.lang.RT;

public class FileInputStream$0 extends java.io.FileInputStream implements clojure.lang.IProxy {
    /**
     * Keys are method-name strings and values are functions. The field is volatile so a map
     * swapped in on one thread is seen by overrides on other threads. Until a map is set this is
     * null, and RT.get on null finds nothing, so every method uses the superclass.
     */
    private volatile clojure.lang.IPersistentMap __clojureFnMap;

    public FileInputStream$0(java.io.FileDescriptor fileDescriptor) {
        super(fileDescriptor);
    }

    public FileInputStream$0(java.io.File file) throws java.io.FileNotFoundException {
        super(file);
    }

    public FileInputStream$0(final java.lang.String name) throws java.io.FileNotFoundException {
        super(name);
    }

    public void __initClojureFnMappings(final clojure.lang.IPersistentMap clojureFnMap) {
        __clojureFnMap = clojureFnMap;
    }

    public void __updateClojureFnMappings(final clojure.lang.IPersistentMap clojureFnMap) {
        // Adds each entry of the given map onto the current one, and a same-named entry replaces
        // the old function, so the current map must already be set.
        __clojureFnMap = (clojure.lang.IPersistentMap) ((clojure.lang.IPersistentCollection) __clojureFnMap).cons(clojureFnMap);
    }

    public clojure.lang.IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    @Override
    public void close() {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "close");
            // The function's return value is ignored, so close returns nothing whichever path
            // runs.
            if (fn != null)
                ((clojure.lang.IFn) fn).invoke(this);
            else
                super.close();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        final java.lang.Object fn = RT.get(__clojureFnMap, "equals");
        if (fn != null)
            return ((java.lang.Boolean) ((clojure.lang.IFn) fn).invoke(this, obj)).booleanValue();
        else
            return super.equals(obj);
    }

    @Override
    public int available() {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "available");
            if (fn != null)
                return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this)).intValue();
            else
                return super.available();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.Object clone() {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "clone");
            if (fn != null)
                return ((clojure.lang.IFn) fn).invoke(this);
            else
                return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String toString() {
        final java.lang.Object fn = RT.get(__clojureFnMap, "toString");
        if (fn != null)
            return (java.lang.String) ((clojure.lang.IFn) fn).invoke(this);
        else
            return super.toString();
    }

    @Override
    public int read() {
        try {
            // All three read overloads look up the same "read" key, so one function serves them
            // all. It must accept one, two or four arguments: the stream, then the buffer, then
            // offset and length.
            final java.lang.Object fn = RT.get(__clojureFnMap, "read");
            if (fn != null)
                return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this)).intValue();
            else
                return super.read();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean markSupported() {
        final java.lang.Object fn = RT.get(__clojureFnMap, "markSupported");
        if (fn != null)
            return ((java.lang.Boolean) ((clojure.lang.IFn) fn).invoke(this)).booleanValue();
        else
            return super.markSupported();
    }

    @Override
    public int hashCode() {
        final java.lang.Object fn = RT.get(__clojureFnMap, "hashCode");
        if (fn != null)
            return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this)).intValue();
        else
            return super.hashCode();
    }

    @Override
    public int read(final byte[] b) {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "read");
            if (fn != null)
                return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this, b)).intValue();
            else
                return super.read(b);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int read(final byte[] b, final int off, final int len) {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "read");
            // off and len arrive as boxed Integers after the buffer, in the superclass's parameter
            // order.
            if (fn != null)
                return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this, b, Integer.valueOf(off), Integer.valueOf(len))).intValue();
            else
                return super.read(b, off, len);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void reset() {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "reset");
            if (fn != null)
                ((clojure.lang.IFn) fn).invoke(this);
            else
                super.reset();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public java.nio.channels.FileChannel getChannel() {
        final java.lang.Object fn = RT.get(__clojureFnMap, "getChannel");
        if (fn != null)
            return (java.nio.channels.FileChannel) ((clojure.lang.IFn) fn).invoke(this);
        else
            return super.getChannel();
    }

    @Override
    public void mark(final int readlimit) {
        final java.lang.Object fn = RT.get(__clojureFnMap, "mark");
        if (fn != null)
            ((clojure.lang.IFn) fn).invoke(this, Integer.valueOf(readlimit));
        else
            super.mark(readlimit);
    }

    @Override
    public long skip(final long n) {
        try {
            final java.lang.Object fn = RT.get(__clojureFnMap, "skip");
            // Numbers.num boxes the long so the function receives a Long, and the result is
            // narrowed back with longValue.
            if (fn != null)
                return ((java.lang.Number) ((clojure.lang.IFn) fn).invoke(this, Numbers.num(n))).longValue();
            else
                return super.skip(n);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws t unchanged. The unchecked cast to the type parameter lets a checked exception leave
     * methods that declare none, and the RuntimeException return type lets callers write throw
     * rethrow(t) so the compiler sees the catch block end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
