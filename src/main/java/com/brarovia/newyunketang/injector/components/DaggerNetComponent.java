/*
 * Builds the networking chain the other components draw on: an OkHttpClient feeds the Retrofit
 * instance, which yields the ApiService, all from one NetModule. Each provider is wrapped by
 * DoubleCheck, so the ApiService is created once under a lock and every later getApiService call
 * returns that same object.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.NetModule;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideApiServiceFactory;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideOkHttpClientFactory;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideRetrofitFactory;
import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Singletons are made on first use, so the host setting is read when the first request is built.
 */
public final class DaggerNetComponent implements NetComponent {
  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  private final Provider<Retrofit> provideRetrofitProvider;

  private final Provider<ApiService> provideApiServiceProvider;

  /**
   * Each factory takes the provider built on the line before it, so these three lines must stay in
   * this order.
   */
  private DaggerNetComponent(NetModule netModule) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(new NetModule_ProvideOkHttpClientFactory(netModule));
    this.provideRetrofitProvider = DoubleCheck.provider(new NetModule_ProvideRetrofitFactory(netModule, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(new NetModule_ProvideApiServiceFactory(netModule, provideRetrofitProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // Unlike the other builders here, a missing module is not an error; a default NetModule is
      // created instead.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(netModule);
    }
  }
}
