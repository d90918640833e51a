/*
 * JUnit 3 tests run against a live local MongoDB. setUp inserts three people and tearDown drops
 * the whole database, so each test starts with exactly those three records. The tests find records
 * through the "_id" that create writes into each map.
 */
package dao;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import persistance.dao.PersonDAO;

public class TestPersonDAO extends TestCase {
	
	// Attributes
	
	Map<String, Object> m1 = new HashMap<String, Object>();
	Map<String, Object> m2 = new HashMap<String, Object>();
	Map<String, Object> m3 = new HashMap<String, Object>();
	/**
	 * m4 is not inserted in setUp; testCreate adds it as a fourth record.
	 */
	Map<String, Object> m4 = new HashMap<String, Object>();
	Map<String, Object> mCreate = new HashMap<String, Object>();
	
	PersonDAO pdao;
		
	// Methods
	
	@Override
	public void setUp() throws Exception {
		
		super.setUp();	
		
		pdao = new PersonDAO();
		
		m1.put("Prenom", "Lucas");
		m1.put("Nom" , "Moreau");
		m1.put("Age", "24");
		
		m2.put("Prenom" , "Jean");
		m2.put("Nom", "De La Fontaine");
		m2.put("Age", "64");
		
		m3.put("Prenom", "Philippe");
		m3.put("Nom", "Bouvard");
		m3.put("Age", "88");
		
		m4.put("Prenom", "Nicolas");
		m4.put("Nom", "Sarkozy");
		m4.put("Age", "60");
		
		pdao.create(m1);
		pdao.create(m2);
		pdao.create(m3);
	}

	@Override
	public void tearDown() throws Exception {
		
		super.tearDown();
		// The database is dropped before close because dropping needs the client to still be open.
		pdao.drop(pdao.getDb());
		pdao.close();
	}
	
	public void testGetById() {
		m4 = pdao.getById(m1.get("_id").toString());
		assertEquals("Lucas", m4.get("Prenom").toString());
	}
	
	public void testGetByIdNull() {
		assertNull(pdao.getById(null));
	}
	
	public void testList() {
		assertNotNull(pdao.list());
		// Expects 3 because only setUp's inserts exist after the previous test's drop.
		assertEquals(3, pdao.list().size());
	}
	
	public void testDeleteById() {	
		pdao.deleteById(m1.get("_id").toString());
		// A Java assert statement checks only when the JVM runs with assertions enabled (-ea).
		assert pdao.getById(m1.get("_id").toString()) == null;
	}
	
	public void testCreate() {
		pdao.create(m4);
		mCreate = pdao.getById(m4.get("_id").toString());
		assertNotNull(mCreate);
		assertEquals("Nicolas", mCreate.get("Prenom").toString());
	}
	
	public void testUpdateById() {
		// mCreate refers to the same map as m1, so it already carries m1's "_id".
		mCreate = m1;
		mCreate.put("Age", "30");
		pdao.updateById(mCreate);
		m4 = pdao.getById(mCreate.get("_id").toString());
		assertEquals("30", m4.get("Age").toString());
	}
	
	public void testClose() {
		// Uses its own instance so the shared pdao stays open for tearDown.
		PersonDAO closed = new PersonDAO();
		closed.close();
		try {
			closed.list();
			fail();
		} catch (IllegalStateException e) {
		}
	}
}
