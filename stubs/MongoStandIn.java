// Stands in for a MongoDB server on localhost:27017: an in-memory mongo-java-server,
// which speaks MongoDB's wire protocol and keeps its data until it is stopped.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {
	
	public static void main(String[] args) throws InterruptedException {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("localhost", 27017);
		System.out.println("MongoDB stand-in on localhost:27017");
		// Blocks forever so the server and its in-memory data stay up until the process ends.
		Thread.currentThread().join();
	}
}
