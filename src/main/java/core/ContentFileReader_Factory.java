/*
 * Dagger factory that builds a ContentFileReader from a Context and a Gson supplied by providers.
 * get() asks both providers again and constructs a new reader each time, so each reader has its
 * own base folder and zcount cache.
 */
package core;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFileReader_Factory implements Factory<ContentFileReader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ContentFileReader_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ContentFileReader get() {
    return provideInstance(contextProvider, gsonProvider);
  }

  public static ContentFileReader provideInstance(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ContentFileReader(contextProvider.get(), gsonProvider.get());
  }

  public static ContentFileReader_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ContentFileReader_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds a reader directly from ready values without going through the providers.
   */
  public static ContentFileReader newContentFileReader(Context context, Gson gson) {
    return new ContentFileReader(context, gson);
  }
}
