package com.milavio.model.remote;

import org.koin.java.KoinJavaComponent;

import retrofit2.Retrofit;

/**
 * Retrofit services on the app's shared Retrofit instance (base URL from the "url" setting).
 */
public final class ApiController {

    private ApiController() {
    }

    public static <T> T createService(Class<T> service) {
        Retrofit retrofit = KoinJavaComponent.get(Retrofit.class);
        return retrofit.create(service);
    }
}
