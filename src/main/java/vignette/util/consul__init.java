/*
 * Loads the Clojure namespace vignette.util.consul by resolving Vars, keywords and metadata maps
 * into static fields, then binding each Var's metadata and root in the order the namespace defines
 * them. The two static blocks run top to bottom, so __init0 fills the fields before load reads
 * them. load runs between a pushed namespace and classloader binding and its pop. Settings come
 * from the environ env map, with defaults as fallbacks, and are gathered into env-consul-conn,
 * which later seeds create-consul. The Consul protocol and its single query-service method are
 * installed before create-consul is built.
 */
package vignette.util;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import vignette.util.consul.ConnConsul;

/**
 * Holds only static state: Var handles, keywords and prebuilt metadata maps, created by __init0
 * and consumed by load.
 */
public class consul__init{
public static Var inNsVar;
public static AFn nsSymbol;
public static AFn coreSymbol;
public static Var defaultConsulHostnameVar;
public static Keyword fileKeyword;
public static Keyword columnKeyword;
public static Object one;
public static Keyword lineKeyword;
public static Object five;
public static AFn defaultConsulHostnameMeta;
public static Var defaultConsulHttpPortVar;
public static Object six;
public static AFn defaultConsulHttpPortMeta;
/**
 * Boxed Long 8500 bound as default-consul-http-port, which becomes the :server-port fallback when
 * env has no :consul-http-port.
 */
public static Object defaultConsulHttpPort;
public static Var defaultServiceQueryTagVar;
public static Object seven;
public static AFn defaultServiceQueryTagMeta;
public static Var serviceQueryTagVar;
public static Object nine;
public static AFn serviceQueryTagMeta;
public static Var envVar;
public static Keyword consulQueryTagKeyword;
public static Var envConsulConnVar;
public static Object eleven;
public static AFn envConsulConnMeta;
public static Keyword schemeKeyword;
public static Keyword httpKeyword;
public static Keyword serverNameKeyword;
public static Keyword consulHostnameKeyword;
public static Keyword serverPortKeyword;
public static Keyword consulHttpPortKeyword;
public static Var pickServiceEntryFnVar;
public static Object fifteen;
public static AFn pickServiceEntryFnMeta;
public static Var randNthVar;
public static Var responseToAddressVar;
public static Object seventeen;
public static Keyword arglistsKeyword;
public static Object arglistsValue;
public static Keyword privateKeyword;
public static AFn responseToAddressMeta;
public static Var alterMetaVar;
public static Var consulVar;
public static Var assocVar;
public static Keyword docKeyword;
public static Var assertSameProtocolVar;
/**
 * One-element sequence of the query-service symbol, carrying arglists [this service tag] and a nil
 * doc, passed to assert-same-protocol before the Consul Var is redefined.
 */
public static ISeq protocolSigs;
public static Var alterVarRootVar;
public static Var mergeVar;
public static Keyword onKeyword;
public static AFn consulInterfaceSymbol;
public static Keyword onInterfaceKeyword;
public static Object consulInterfaceClass;
/**
 * Map of :on (the symbol vignette.util.consul.Consul) and :on-interface (the Class of that name);
 * the protocol description is assoc'ed onto this base.
 */
public static AFn consulProtocolOnMap;
public static Keyword sigsKeyword;
public static AFn sigsMap;
public static Keyword varKeyword;
public static Keyword methodMapKeyword;
public static Keyword queryServiceKeyword;
/**
 * Identity mapping of :query-service, stored under :method-map in the protocol map.
 */
public static AFn queryServiceMethodMap;
public static Keyword methodBuildersKeyword;
public static Var internVar;
public static Var nsVar;
public static Var withMetaVar;
public static AFn queryServiceSymbolWithMeta;
public static AFn queryServiceSigMap;
public static Keyword protocolKeyword;
public static Var resetMethodsVar;
public static AFn consulSymbol;
public static Var createConsulVar;
public static Object thirtyThree;
public static AFn createConsulMeta;
public static Var findServiceVar;
public static Object thirtyFive;
public static Object findServiceArglists;
public static AFn findServiceMeta;
public static Var uriVar;
public static Object fortyOne;
public static Object uriArglists;
public static AFn uriMeta;
static{
	// Runs in the first static block, so the fields exist before the second block calls load.
	__init0();
}
/**
 * Replays the namespace's top-level forms in order. Later steps read Var roots bound by earlier
 * ones, so reordering the bindings would make those reads see unbound Vars.
 */
public static void load() throws Exception{
	((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
	((IFn)(new consul$loading__4910__auto__())).invoke();
	// Skips the transactional step only when the namespace being loaded is clojure.core. The two
	// symbols here always differ, so the step always runs.
	if (!((Symbol)nsSymbol).equals(coreSymbol)){
		LockingTransaction.runInTransaction((new consul$fn__11799()));
	}
	Var vr1 = defaultConsulHostnameVar;
	vr1.setMeta((IPersistentMap)defaultConsulHostnameMeta);
	// Hostname fallback, used when env has no :consul-hostname.
	vr1.bindRoot("localhost");
	Var vr2 = defaultConsulHttpPortVar;
	vr2.setMeta((IPersistentMap)defaultConsulHttpPortMeta);
	vr2.bindRoot(defaultConsulHttpPort);
	Var vr3 = defaultServiceQueryTagVar;
	vr3.setMeta((IPersistentMap)defaultServiceQueryTagMeta);
	vr3.bindRoot("prod");
	Var vr4 = serviceQueryTagVar;
	vr4.setMeta((IPersistentMap)serviceQueryTagMeta);
	// env's root is called with a key and a fallback, a map-style lookup. With no
	// :consul-query-tag entry the tag is "prod"; a set entry replaces it. The value is fixed at
	// load time.
	vr4.bindRoot(((IFn)(envVar.getRawRoot())).invoke(consulQueryTagKeyword, consul__init.defaultServiceQueryTagVar.getRawRoot()));
	Var vr5 = envConsulConnVar;
	vr5.setMeta((IPersistentMap)envConsulConnMeta);
	// Builds {:scheme :http, :server-name host, :server-port port} once, from env with fallbacks.
	// With an empty env this gives localhost and 8500. Later changes to env do not reach this map,
	// because it is computed only here.
	vr5.bindRoot(((RT.mapUniqueKeys(schemeKeyword, httpKeyword, serverNameKeyword, ((IFn)(envVar.getRawRoot())).invoke(consulHostnameKeyword, consul__init.defaultConsulHostnameVar.getRawRoot()), serverPortKeyword, ((IFn)(envVar.getRawRoot())).invoke(consulHttpPortKeyword, consul__init.defaultConsulHttpPortVar.getRawRoot())))));
	Var vr6 = pickServiceEntryFnVar;
	vr6.setMeta((IPersistentMap)pickServiceEntryFnMeta);
	// Binds the current root of rand-nth, so an entry is picked at random from the collection it
	// is given. The function is captured now rather than looked up on each call.
	vr6.bindRoot(randNthVar.getRawRoot());
	Var vr7 = responseToAddressVar;
	vr7.setMeta((IPersistentMap)responseToAddressMeta);
	// The metadata marks response->address as :private, taking one response argument.
	vr7.bindRoot((new consul$response__GT_address()));
	((IFn)(new consul$fn__11805())).invoke();
	// define the Consul protocol and its query-service method
	((IFn)(alterMetaVar.getRawRoot())).invoke(consulVar, assocVar.getRawRoot(), docKeyword, null);
	((IFn)assertSameProtocolVar).invoke(consulVar, protocolSigs);
	((IFn)(alterVarRootVar.getRawRoot())).invoke(consulVar, mergeVar.getRawRoot(), ((IFn)(assocVar.getRawRoot())).invoke(consulProtocolOnMap, sigsKeyword, sigsMap, varKeyword, consulVar, methodMapKeyword, queryServiceMethodMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)(internVar.getRawRoot())).invoke(nsVar.get(), ((IFn)(withMetaVar.getRawRoot())).invoke(queryServiceSymbolWithMeta, ((IFn)(mergeVar.getRawRoot())).invoke(queryServiceSigMap, RT.mapUniqueKeys(protocolKeyword, consulVar)))), (new consul$fn__11808()))));
	((IFn)(resetMethodsVar.getRawRoot())).invoke(consulVar.getRawRoot());
	((IFn)(new consul$fn__11824())).invoke();
	Var vr8 = createConsulVar;
	vr8.setMeta((IPersistentMap)createConsulMeta);
	// create-consul holds one ConnConsul built from the connection map bound above, so
	// env-consul-conn must already have its root. The protocol setup also precedes this step.
	vr8.bindRoot((new ConnConsul(envConsulConnVar.getRawRoot())));
	Var vr9 = findServiceVar;
	vr9.setMeta((IPersistentMap)findServiceMeta);
	// find-service takes (consul service) or (consul service tag), per its arglists metadata.
	vr9.bindRoot((new consul$find_service()));
	Var vr10 = uriVar;
	vr10.setMeta((IPersistentMap)uriMeta);
	// ->uri takes a single service argument.
	vr10.bindRoot((new consul$__GT_uri()));
}
public static void __init0(){
	// clojure.core/in-ns, called first in load to switch into vignette.util.consul.
	inNsVar = ((Var)(RT.var("clojure.core", "in-ns")));
	nsSymbol = ((AFn)Symbol.intern("vignette.util.consul"));
	coreSymbol = ((AFn)Symbol.intern("clojure.core"));
	defaultConsulHostnameVar = ((Var)(RT.var("vignette.util.consul", "default-consul-hostname")));
	fileKeyword = ((Keyword)RT.keyword(null, "file"));
	columnKeyword = ((Keyword)RT.keyword(null, "column"));
	one = ((Object)1);
	lineKeyword = ((Keyword)RT.keyword(null, "line"));
	five = ((Object)5);
	// Source-position map with :file, :line and :column keys, attached to default-consul-hostname.
	// The other *Meta maps have the same shape, and some add :arglists or :private.
	defaultConsulHostnameMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)five), fileKeyword, "vignette/util/consul.clj")));
	defaultConsulHttpPortVar = ((Var)(RT.var("vignette.util.consul", "default-consul-http-port")));
	six = ((Object)6);
	defaultConsulHttpPortMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)six), fileKeyword, "vignette/util/consul.clj")));
	defaultConsulHttpPort = ((Object)8500L);
	defaultServiceQueryTagVar = ((Var)(RT.var("vignette.util.consul", "default-service-query-tag")));
	seven = ((Object)7);
	defaultServiceQueryTagMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)seven), fileKeyword, "vignette/util/consul.clj")));
	serviceQueryTagVar = ((Var)(RT.var("vignette.util.consul", "service-query-tag")));
	nine = ((Object)9);
	serviceQueryTagMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)nine), fileKeyword, "vignette/util/consul.clj")));
	// Only the root of this Var is read, inside load, when the query tag and connection map are
	// computed.
	envVar = ((Var)(RT.var("environ.core", "env")));
	consulQueryTagKeyword = ((Keyword)RT.keyword(null, "consul-query-tag"));
	envConsulConnVar = ((Var)(RT.var("vignette.util.consul", "env-consul-conn")));
	eleven = ((Object)11);
	envConsulConnMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)eleven), fileKeyword, "vignette/util/consul.clj")));
	schemeKeyword = ((Keyword)RT.keyword(null, "scheme"));
	httpKeyword = ((Keyword)RT.keyword(null, "http"));
	serverNameKeyword = ((Keyword)RT.keyword(null, "server-name"));
	consulHostnameKeyword = ((Keyword)RT.keyword(null, "consul-hostname"));
	serverPortKeyword = ((Keyword)RT.keyword(null, "server-port"));
	consulHttpPortKeyword = ((Keyword)RT.keyword(null, "consul-http-port"));
	pickServiceEntryFnVar = ((Var)(RT.var("vignette.util.consul", "pick-service-entry-fn")));
	fifteen = ((Object)15);
	pickServiceEntryFnMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)fifteen), fileKeyword, "vignette/util/consul.clj")));
	randNthVar = ((Var)(RT.var("clojure.core", "rand-nth")));
	responseToAddressVar = ((Var)(RT.var("vignette.util.consul", "response->address")));
	seventeen = ((Object)17);
	arglistsKeyword = ((Keyword)RT.keyword(null, "arglists"));
	arglistsValue = PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("response"))));
	privateKeyword = ((Keyword)RT.keyword(null, "private"));
	// Besides position data, this map marks the Var private and records a single arity taking
	// response.
	responseToAddressMeta = ((AFn)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("response")))), columnKeyword, ((Object)one), privateKeyword, Boolean.TRUE, lineKeyword, ((Object)seventeen), fileKeyword, "vignette/util/consul.clj")));
	alterMetaVar = ((Var)(RT.var("clojure.core", "alter-meta!")));
	consulVar = ((Var)(RT.var("vignette.util.consul", "Consul")));
	assocVar = ((Var)(RT.var("clojure.core", "assoc")));
	docKeyword = ((Keyword)RT.keyword(null, "doc"));
	assertSameProtocolVar = ((Var)(RT.var("clojure.core", "assert-same-protocol")));
	protocolSigs = ((ISeq)(PersistentList.create(java.util.Arrays.asList(((IObj)Symbol.intern("query-service")).withMeta(((IPersistentMap)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), docKeyword, null))))))));
	alterVarRootVar = ((Var)(RT.var("clojure.core", "alter-var-root")));
	mergeVar = ((Var)(RT.var("clojure.core", "merge")));
	onKeyword = ((Keyword)RT.keyword(null, "on"));
	consulInterfaceSymbol = ((AFn)Symbol.intern("vignette.util.consul.Consul"));
	onInterfaceKeyword = ((Keyword)RT.keyword(null, "on-interface"));
	try{
		// Needs the vignette.util.consul.Consul interface to be loadable when this class
		// initializes. The class is stored under :on-interface in the protocol map.
		consulInterfaceClass = Class.forName("vignette.util.consul.Consul");
	}catch (Throwable e){
		// Rethrows the original Throwable unchecked, which makes this class's initialization fail.
		throw Util.sneakyThrow(e);
	}
	consulProtocolOnMap = ((AFn)(RT.map(onKeyword, Symbol.intern("vignette.util.consul.Consul"), onInterfaceKeyword, consulInterfaceClass)));
	sigsKeyword = ((Keyword)RT.keyword(null, "sigs"));
	// :sigs is keyed by :query-service and repeats the arglists, doc and :name symbol found in
	// protocolSigs. These copies are built separately, so a signature change must be made in each
	// to keep them equal.
	sigsMap = ((AFn)(RT.map(RT.keyword(null, "query-service"), RT.map(docKeyword, null, arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), Keyword.intern((String)null, "name"), ((IObj)Symbol.intern("query-service")).withMeta(((IPersistentMap)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), docKeyword, null))))))));
	varKeyword = ((Keyword)RT.keyword(null, "var"));
	methodMapKeyword = ((Keyword)RT.keyword(null, "method-map"));
	queryServiceKeyword = ((Keyword)RT.keyword(null, "query-service"));
	// Built once here and reused by load as the :method-map value.
	queryServiceMethodMap = ((AFn)(RT.map(queryServiceKeyword, queryServiceKeyword)));
	methodBuildersKeyword = ((Keyword)RT.keyword(null, "method-builders"));
	internVar = ((Var)(RT.var("clojure.core", "intern")));
	nsVar = ((Var)(RT.var("clojure.core", "*ns*")));
	withMetaVar = ((Var)(RT.var("clojure.core", "with-meta")));
	queryServiceSymbolWithMeta = ((AFn)(((IObj)Symbol.intern("query-service")).withMeta(((IPersistentMap)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), docKeyword, null))))));
	// The signature map merged with {:protocol Consul} in load to form the metadata of the
	// interned query-service Var.
	queryServiceSigMap = ((AFn)(RT.map(docKeyword, null, arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), Keyword.intern((String)null, "name"), ((IObj)Symbol.intern("query-service")).withMeta(((IPersistentMap)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("this"), Symbol.intern("service"), Symbol.intern("tag")))), docKeyword, null)))))));
	protocolKeyword = ((Keyword)RT.keyword(null, "protocol"));
	resetMethodsVar = ((Var)(RT.var("clojure.core", "-reset-methods")));
	consulSymbol = ((AFn)Symbol.intern("Consul"));
	createConsulVar = ((Var)(RT.var("vignette.util.consul", "create-consul")));
	thirtyThree = ((Object)33);
	// Position map for create-consul, which has no :arglists because its root is an object rather
	// than a function.
	createConsulMeta = ((AFn)(RT.map(columnKeyword, ((Object)one), lineKeyword, ((Object)thirtyThree), fileKeyword, "vignette/util/consul.clj")));
	findServiceVar = ((Var)(RT.var("vignette.util.consul", "find-service")));
	thirtyFive = ((Object)35);
	findServiceArglists = PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("consul"), Symbol.intern("service")), RT.vector(Symbol.intern("consul"), Symbol.intern("service"), Symbol.intern("tag"))));
	// Records two arities for find-service, one without and one with a tag.
	findServiceMeta = ((AFn)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("consul"), Symbol.intern("service")), RT.vector(Symbol.intern("consul"), Symbol.intern("service"), Symbol.intern("tag")))), columnKeyword, ((Object)one), lineKeyword, ((Object)thirtyFive), fileKeyword, "vignette/util/consul.clj")));
	uriVar = ((Var)(RT.var("vignette.util.consul", "->uri")));
	fortyOne = ((Object)41);
	uriArglists = PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("service"))));
	uriMeta = ((AFn)(RT.map(arglistsKeyword, PersistentList.create(java.util.Arrays.asList(RT.vector(Symbol.intern("service")))), columnKeyword, ((Object)one), lineKeyword, ((Object)fortyOne), fileKeyword, "vignette/util/consul.clj")));
}
static{
try{
	// Pushes bindings for the current namespace and this class's loader, so the code run by load
	// resolves classes through that loader.
	Compiler.pushNSandLoader(Class.forName("vignette.util.consul__init").getClassLoader());
	try{
		load();
	}
	finally{
		// Pops the pushed bindings even when load throws, so the caller's thread bindings are
		// restored.
		Var.popThreadBindings();
	}
}
catch (Throwable t){
	// Any failure, including one from load, surfaces as the original exception thrown from class
	// initialization.
	throw Util.sneakyThrow(t);
}
}
}
