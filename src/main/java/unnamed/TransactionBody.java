package unnamed;

/** A compiled statement of a transaction (StubOpenHelper.StubTransactionBody). */
public interface TransactionBody {
}
