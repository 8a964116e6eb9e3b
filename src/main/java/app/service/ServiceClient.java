package app.service;

import app.client.BaseClient;

/** The client of the service that takes payloads. */
public final class ServiceClient extends BaseClient {
    public ServiceClient(ServiceProxy service) {
        super(service);
    }
}
