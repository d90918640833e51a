/*
 * Wraps one MongoDB collection on localhost as a store of string-keyed maps, with one client
 * opened per instance in the constructor and held until close. getById looks a record up by its
 * hex ObjectId and returns the match or null, and updateById uses it to fetch the stored document
 * as its filter. create copies the inserted document's _id back into the caller's map, which
 * callers then use as the key.
 */
package persistance.dao;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.bson.types.ObjectId;

public class PersonDAO {
	
	private final String local = "localhost";
	private final String db = "person";
	private final String coll = "person";
	private final String idColl = "_id";
	
	MongoClient mclient = null;
	MongoDatabase database = null;
	MongoCollection<Document> docs = null;
	
	public String getDb() {
		return db;
	}

	public PersonDAO() {
		mclient = new MongoClient(local);
		database = mclient.getDatabase(db);
		docs = database.getCollection(coll);
	}
	
	
	public Map<String, Object> getById(String id){
		if (id == null)
			return null;
		Document doc = null;
		BasicDBObject search = new BasicDBObject();
		// new ObjectId throws IllegalArgumentException unless id is a valid 24-character hex
		// string; null is already handled above.
		search.put(idColl, new ObjectId(id));
		FindIterable<Document> cur = docs.find(search);
		MongoCursor<Document> it = cur.iterator();
		// Only the first match is read, which is enough because _id is unique within a collection.
		if (it.hasNext()){
			doc = it.next();
		}
		else
			return null;
		
		return doc;
	}
	
	public List<Map<String, Object>> list(){
		List<Map<String, Object>> listDoc = new ArrayList<Map<String, Object>>();
		FindIterable<Document> result = docs.find();
		MongoCursor<Document> cur = result.iterator();
		while(cur.hasNext()){
			listDoc.add(cur.next());
		}
		return listDoc;
	}
	
	public void deleteById(String id){
		BasicDBObject search = new BasicDBObject();
		search.put(idColl, new ObjectId(id));
		docs.deleteOne(search);
	}
	
	public void create(Map<String, Object> map){
		Document doc = new Document(map);
		docs.insertOne(doc);
		// Hand the generated id back to the caller's map
		map.put(idColl, doc.get(idColl));
		
	}
	
	/**
	 * The map must hold "_id", for example one filled in by create; every other key in it is added
	 * or overwritten by $set.
	 */
	public void updateById(Map<String, Object> map){
		// The stored document itself serves as the filter
		docs.updateOne(new Document(getById(map.get(idColl).toString())), new Document("$set", map));
	}
	
	/**
	 * Removes the whole named database, not just the collection, so every collection in it is
	 * lost.
	 */
	public void drop(String database){
		mclient.dropDatabase(database);
	}
	
	public void close(){
		// Releases the client's connections and threads
		mclient.close();
	}
}
