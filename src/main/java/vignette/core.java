/*
 * Routes equals, toString, hashCode, clone and the static main entry point to functions held in
 * private dash-prefixed vars of the vignette.core namespace. When a var is unbound, the Object
 * methods fall back to inherited behaviour, while main throws.
 */
package vignette;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core {

   private static final Var equalsVar = Var.internPrivate("vignette.core", "-equals");
   public boolean equals(final Object obj) {
      final Var proxyImpl = equalsVar;
      // The var is read on every call, so a function redefined later takes effect without
      // reloading the class.
      final IFn implFn = proxyImpl.isBound() ? (IFn)proxyImpl.get() : (IFn)null;
      // The function must return a Boolean, or the cast fails.
      return implFn != null ? ((Boolean)implFn.invoke(this, obj)).booleanValue() : super.equals(obj);
   }

   private static final Var toStringVar = Var.internPrivate("vignette.core", "-toString");
   public String toString() {
      final Var proxyImpl = toStringVar;
      final IFn implFn = proxyImpl.isBound() ? (IFn)proxyImpl.get() : (IFn)null;
      return implFn != null ? (String)implFn.invoke(this) : super.toString();
   }

   private static final Var hashCodeVar = Var.internPrivate("vignette.core", "-hashCode");
   public int hashCode() {
      final Var proxyImpl = hashCodeVar;
      final IFn implFn = proxyImpl.isBound() ? (IFn)proxyImpl.get() : (IFn)null;
      // Any Number is accepted and narrowed with intValue, so a Long result loses its high bits.
      return implFn != null ? ((Number)implFn.invoke(this)).intValue() : super.hashCode();
   }

   private static final Var cloneVar = Var.internPrivate("vignette.core", "-clone");
   public Object clone() {
      try {
         final Var proxyImpl = cloneVar;
         final IFn implFn = proxyImpl.isBound() ? (IFn)proxyImpl.get() : (IFn)null;
         return implFn != null ? implFn.invoke(this) : super.clone();
      }
      catch(Throwable __t__) {
         throw rethrow(__t__);
      }
   }

   private static final Var mainVar = Var.internPrivate("vignette.core", "-main");
   public static void main(final String[] __args__) {
      final Var main = mainVar;
      final IFn mainActual = main.isBound() ? (IFn)main.get() : (IFn)null;
      if(mainActual != null) {
         // Each string arrives as a separate argument to the function.
         mainActual.applyTo(RT.seq(__args__));
      }
      else {
         throw new UnsupportedOperationException("vignette.core/-main not defined");
      }
   }

   // Throws any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
      throw (T)ex;
   }


   // Loads the namespace only after its vars have been interned.
   static
   {
      RT.var("clojure.core", "load").invoke("/vignette/core");
   }

}
