/*
 * Loads the Clojure namespace vignette.util.image-response into the runtime: the static
 * initializer fills the static fields with interned Vars, keywords, symbols and metadata maps,
 * then switches into the namespace and binds the roots of its Vars. Four Vars first get metadata
 * marked :declared, so they exist and can be referred to before their roots are bound; later they
 * receive their full metadata and a root. __init0 must run before load, because load reads every
 * field __init0 sets. The thread bindings pushed for loading are popped whether or not load
 * succeeds, and any failure leaves the initializer through rethrow without being wrapped.
 */
package vignette.util;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds only static state, and the static block runs once, when this class is first initialized,
 * so loading this class is what loads the namespace.
 */
public class image_response__init {
  /**
   * Var for clojure.core/in-ns, looked up in __init0 and invoked by load to make the namespace
   * current before anything is bound.
   */
  public static Var in_ns;

  /**
   * Symbol instances stored under their AFn supertype, since Symbol extends AFn; load casts the
   * first back to Symbol to compare it with the second.
   */
  public static AFn namespaceSymbol;
  public static AFn clojureCoreSymbol;

  /**
   * Interned by __init0 before any root exists, then given declared metadata and, near the end of
   * load, full metadata and a function root.
   */
  public static Var create_image_responseVar;

  public static Keyword fileKeyword;
  public static Keyword columnKeyword;
  /**
   * Column value used in the position metadata of every Var here; each map repeats it literally
   * rather than reading this field.
   */
  public static Object columnValue;
  public static Keyword lineKeyword;
  public static Object declaredLine;
  public static Keyword declaredKeyword;
  /**
   * Metadata with :declared true, applied to create-image-response before its real definition; the
   * same shape is used for the three other forward-declared Vars.
   */
  public static AFn create_image_responseDeclaredMeta;

  public static Var add_content_disposition_headerVar;
  public static AFn add_content_disposition_headerDeclaredMeta;
  public static Var add_surrogate_headerVar;
  public static AFn add_surrogate_headerDeclaredMeta;
  public static Var surrogate_keyVar;
  public static AFn surrogate_keyDeclaredMeta;
  public static Var when_header_valVar;
  public static Object when_header_valLine;
  public static Keyword arglistsKeyword;
  /**
   * Arglists metadata as a list of one vector [resp key val], i.e. a single three-argument form.
   */
  public static Object when_header_valArglists;
  public static AFn when_header_valMeta;

  /**
   * Bound in load to a file object rather than to a function.
   */
  public static Var error_image_fileVar;

  public static Object error_image_fileLine;
  public static AFn error_image_fileMeta;
  public static Var io_fileVar;
  public static Var error_imageVar;
  /**
   * Dispatch values under which load adds methods to the error-image multimethod.
   */
  public static Keyword thumbnailKeyword;
  public static Keyword defaultKeyword;
  public static Var error_responseVar;
  public static Object error_responseLine;
  public static Object error_responseArglists;
  public static AFn error_responseMeta;
  public static Object create_image_responseLine;
  public static Object create_image_responseArglists;
  public static AFn create_image_responseMeta;
  public static Var create_head_responseVar;
  public static Object create_head_responseLine;
  public static Object create_head_responseArglists;
  public static AFn create_head_responseMeta;
  public static Var base_filenameVar;
  public static Object base_filenameLine;
  public static Object base_filenameArglists;
  /**
   * Key that marks base-filename as private in its metadata, so other namespaces cannot refer to
   * it by name.
   */
  public static Keyword privateKeyword;
  public static AFn base_filenameMeta;
  public static Object add_content_disposition_headerLine;
  public static Object add_content_disposition_headerArglists;
  public static AFn add_content_disposition_headerMeta;
  public static Object add_surrogate_headerLine;
  public static Object add_surrogate_headerArglists;
  public static AFn add_surrogate_headerMeta;
  public static Object surrogate_keyLine;
  public static Object surrogate_keyArglists;
  public static AFn surrogate_keyMeta;

  static {
      // Any Throwable from setup or loading ends up in the catch below, including checked
      // exceptions that a static initializer could not otherwise throw.
      try {
          __init0();
          // Pushes thread bindings for loading, using the class loader of this class; the finally
          // below must pop them so they do not leak onto the initializing thread.
          clojure.lang.Compiler.pushNSandLoader(Class.forName("vignette.util.image_response__init").getClassLoader());
          try {
              load();
          } finally {
              // Runs even when load throws, keeping the pushed and popped bindings balanced.
              Var.popThreadBindings();
          }
      } catch (Throwable undeclared) {
          // rethrow throws itself, so the throw here is never reached; it only lets the compiler
          // accept the block as ending in a throw.
          throw rethrow(undeclared);
      }
  }

  /**
   * Order matters: the namespace is made current first, then Vars used before their definition get
   * declared metadata, then each Var gets its final metadata followed by its root, so a Var never
   * holds a root paired with its declared metadata.
   */
  public static void load() throws Exception {
      ((IFn) in_ns.getRawRoot()).invoke(namespaceSymbol);
      ((IFn) new image_response$loading__4910__auto__()).invoke();
      // register the namespace unless it is clojure.core itself
      if (!((Symbol) (Object) namespaceSymbol).equals(clojureCoreSymbol)) {
          // The registration runs inside a transaction, so it can be retried if it conflicts with
          // another transaction.
          LockingTransaction.runInTransaction((Callable) new image_response$fn__9893());
      }
      // These four setMeta calls only mark the Vars as declared; no roots are bound yet, so
      // dereferencing one of them now would find it unbound.
      create_image_responseVar.setMeta((IPersistentMap) create_image_responseDeclaredMeta);
      add_content_disposition_headerVar.setMeta((IPersistentMap) add_content_disposition_headerDeclaredMeta);
      add_surrogate_headerVar.setMeta((IPersistentMap) add_surrogate_headerDeclaredMeta);
      surrogate_keyVar.setMeta((IPersistentMap) surrogate_keyDeclaredMeta);
      when_header_valVar.setMeta((IPersistentMap) when_header_valMeta);
      // Metadata is set before bindRoot for each Var, so its arglists and position are in place by
      // the time the root is visible.
      when_header_valVar.bindRoot(new image_response$when_header_val());
      error_image_fileVar.setMeta((IPersistentMap) error_image_fileMeta);
      // clojure.java.io/file on a relative path yields a File resolved against the process working
      // directory when it is opened, not against the classpath; nothing is read or checked for
      // existence here.
      error_image_fileVar.bindRoot(((IFn) io_fileVar.getRawRoot()).invoke("public/brokenImage.jpg"));
      ((IFn) new image_response$fn__9896()).invoke();
      ((MultiFn) error_imageVar.getRawRoot()).addMethod(thumbnailKeyword, new image_response$fn__9902());
      ((MultiFn) error_imageVar.getRawRoot()).addMethod(defaultKeyword, new image_response$fn__9905());
      // By this point the error-image multimethod has methods keyed :thumbnail and :default; the
      // casts to MultiFn above need its Var root to already hold a MultiFn, which the call just
      // before them must ensure, or a ClassCastException ends loading.
      error_responseVar.setMeta((IPersistentMap) error_responseMeta);
      error_responseVar.bindRoot(new image_response$error_response());
      // setMeta replaces the whole map, so the earlier :declared marker is dropped and the
      // arglists, with the two forms [image image-map] and [image], take its place.
      create_image_responseVar.setMeta((IPersistentMap) create_image_responseMeta);
      create_image_responseVar.bindRoot(new image_response$create_image_response());
      create_head_responseVar.setMeta((IPersistentMap) create_head_responseMeta);
      create_head_responseVar.bindRoot(new image_response$create_head_response());
      // Metadata carries :private true along with a single arglist [image-map object].
      base_filenameVar.setMeta((IPersistentMap) base_filenameMeta);
      base_filenameVar.bindRoot(new image_response$base_filename());
      // Second metadata set for this Var, listing three-argument and two-argument arglists; it
      // replaces the declared marker from the start of load.
      add_content_disposition_headerVar.setMeta((IPersistentMap) add_content_disposition_headerMeta);
      add_content_disposition_headerVar.bindRoot(new image_response$add_content_disposition_header());
      add_surrogate_headerVar.setMeta((IPersistentMap) add_surrogate_headerMeta);
      add_surrogate_headerVar.bindRoot(new image_response$add_surrogate_header());
      surrogate_keyVar.setMeta((IPersistentMap) surrogate_keyMeta);
      // Last binding, so surrogate-key has no root until every other Var has its root.
      surrogate_keyVar.bindRoot(new image_response$surrogate_key());
  }

  /**
   * Only builds constants and interns Vars; RT.var creates the namespace and Var if they do not
   * exist, so nothing here depends on the namespace having been loaded.
   */
  public static void __init0() {
      in_ns = (Var) RT.var("clojure.core", "in-ns");
      namespaceSymbol = (AFn) Symbol.intern(null, "vignette.util.image-response");
      clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
      create_image_responseVar = RT.var("vignette.util.image-response", "create-image-response");
      fileKeyword = (Keyword) RT.keyword(null, "file");
      columnKeyword = (Keyword) RT.keyword(null, "column");
      // Boxed Integer stored as Object, matching how the metadata maps hold their numeric values.
      columnValue = 1;
      lineKeyword = (Keyword) RT.keyword(null, "line");
      declaredLine = 14;
      declaredKeyword = (Keyword) RT.keyword(null, "declared");
      // RT.map takes alternating keys and values, here four pairs: :column 1, :declared true,
      // :line, and :file with the resource path of the source.
      create_image_responseDeclaredMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE,
              RT.keyword(null, "line"), 14, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      add_content_disposition_headerVar = RT.var("vignette.util.image-response", "add-content-disposition-header");
      add_content_disposition_headerDeclaredMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE,
              RT.keyword(null, "line"), 14, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      add_surrogate_headerVar = RT.var("vignette.util.image-response", "add-surrogate-header");
      add_surrogate_headerDeclaredMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE,
              RT.keyword(null, "line"), 14, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      surrogate_keyVar = RT.var("vignette.util.image-response", "surrogate-key");
      surrogate_keyDeclaredMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "declared"), Boolean.TRUE,
              RT.keyword(null, "line"), 14, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      when_header_valVar = RT.var("vignette.util.image-response", "when-header-val");
      when_header_valLine = 19;
      arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
      // Built separately from the identical list inside the metadata map below; the map holds its
      // own copy.
      when_header_valArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "resp"),
              Symbol.intern(null, "key"), Symbol.intern(null, "val")})}));
      when_header_valMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "resp"),
              Symbol.intern(null, "key"), Symbol.intern(null, "val")})})), RT.keyword(null, "column"), 1,
              RT.keyword(null, "line"), 19, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      error_image_fileVar = RT.var("vignette.util.image-response", "error-image-file");
      error_image_fileLine = 24;
      error_image_fileMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 24,
              RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      // Var of clojure.java.io/file, dereferenced in load to build the error image file object.
      io_fileVar = RT.var("clojure.java.io", "file");
      error_imageVar = RT.var("vignette.util.image-response", "error-image");
      thumbnailKeyword = (Keyword) RT.keyword(null, "thumbnail");
      defaultKeyword = (Keyword) RT.keyword(null, "default");
      error_responseVar = RT.var("vignette.util.image-response", "error-response");
      error_responseLine = 36;
      // Two arities are recorded, [code map] first and then [code], in the order they are listed.
      error_responseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "code"),
              Symbol.intern(null, "map")}), RT.vector(new Object[]{Symbol.intern(null, "code")})}));
      error_responseMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "code"),
              Symbol.intern(null, "map")}), RT.vector(new Object[]{Symbol.intern(null, "code")})})),
              RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 36, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
      create_image_responseLine = 45;
      // Arglists with two forms: [image image-map] and [image] alone.
      create_image_responseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "image"),
              Symbol.intern(null, "image-map")}), RT.vector(new Object[]{Symbol.intern(null, "image")})}));
      create_image_responseMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "image"),
              Symbol.intern(null, "image-map")}), RT.vector(new Object[]{Symbol.intern(null, "image")})})),
              RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 45, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
      create_head_responseVar = RT.var("vignette.util.image-response", "create-head-response");
      create_head_responseLine = 57;
      create_head_responseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "image-map")})}));
      create_head_responseMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "image-map")})})),
              RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 57, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
      base_filenameVar = RT.var("vignette.util.image-response", "base-filename");
      base_filenameLine = 64;
      base_filenameArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "image-map"), Symbol.intern(null, "object")})}));
      privateKeyword = (Keyword) RT.keyword(null, "private");
      base_filenameMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "image-map"),
              Symbol.intern(null, "object")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "private"),
              Boolean.TRUE, RT.keyword(null, "line"), 64, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
      add_content_disposition_headerLine = 69;
      // Three-argument form [response-map image-map image-object] first, then the two-argument
      // form without image-object.
      add_content_disposition_headerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "response-map"), Symbol.intern(null, "image-map"), Symbol.intern(null, "image-object")}),
              RT.vector(new Object[]{Symbol.intern(null, "response-map"), Symbol.intern(null, "image-map")})}));
      add_content_disposition_headerMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "response-map"), Symbol.intern(null, "image-map"), Symbol.intern(null, "image-object")}),
              RT.vector(new Object[]{Symbol.intern(null, "response-map"), Symbol.intern(null, "image-map")})})),
              RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 69, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
      add_surrogate_headerLine = 82;
      add_surrogate_headerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "response-map"), Symbol.intern(null, "image-map")})}));
      add_surrogate_headerMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "response-map"), Symbol.intern(null, "image-map")})})), RT.keyword(null, "column"), 1,
              RT.keyword(null, "line"), 82, RT.keyword(null, "file"), "vignette/util/image_response.clj"});
      surrogate_keyLine = 93;
      surrogate_keyArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
              "image-map")})}));
      surrogate_keyMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
              PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "image-map")})})),
              RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 93, RT.keyword(null, "file"),
              "vignette/util/image_response.clj"});
  }

  /**
   * Throws the given Throwable as is: the cast to T is unchecked and erased, so checked exceptions
   * pass through without being wrapped; the declared RuntimeException return type only lets
   * callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
    throws T
  {
      // Never returns normally, so the return type is never produced.
      throw (T) paramThrowable;
  }
}
