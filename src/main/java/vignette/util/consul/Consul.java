package vignette.util.consul;

/**
 * The interface of the protocol vignette.util.consul/Consul: query-service asks for the catalog
 * entries of a service that carry a tag.
 */
public interface Consul {
    public Object query_service(Object service, Object tag);
}
