// An example of PersonDAO's use, for each triple of its arguments: Prenom Nom Age
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import persistance.dao.PersonDAO;

public class PersonExample {
	
	public static void main(String[] args) {
		PersonDAO pdao = new PersonDAO();
		List<Map<String, Object>> persons = new ArrayList<Map<String, Object>>();
		// Only whole triples are read: with 7 arguments i takes 0 and 3, making two persons and
		// ignoring the seventh.
		for (int i = 0; i + 2 < args.length; i += 3) {
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("Prenom", args[i]);
			m.put("Nom", args[i + 1]);
			m.put("Age", args[i + 2]);
			pdao.create(m);
			persons.add(m);
		}
		System.out.println(pdao.list());
		
		// One year older
		Map<String, Object> first = persons.get(0);
		// Age goes back in as a String; a non-numeric third argument throws NumberFormatException.
		first.put("Age", String.valueOf(Integer.parseInt(args[2]) + 1));
		pdao.updateById(first);
		// Needs an "_id" entry in the map by now, else toString throws NullPointerException.
		String id = first.get("_id").toString();
		System.out.println(pdao.getById(id));
		
		pdao.deleteById(id);
		System.out.println(pdao.list());
		pdao.drop(pdao.getDb());
		pdao.close();
	}
}
