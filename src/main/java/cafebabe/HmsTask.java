package cafebabe;

/**
 * A call to HMS that ends later with a result or an exception; listeners hear of its end.
 */
public interface HmsTask<TResult> extends AuthResultTask<TResult> {
    HmsTask<TResult> addOnCompleteListener(CompleteListener<TResult> listener);

    HmsTask<TResult> addOnSuccessListener(SuccessListener<? super TResult> listener);

    HmsTask<TResult> addOnFailureListener(FailureListener listener);
}
