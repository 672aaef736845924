package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app (one getter per class with
 * instance @BindingAdapter methods); databinding-runtime's classes refer to it but do not ship it.
 * The app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
