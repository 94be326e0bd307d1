/*
 * Turns the web service's JSON replies into model objects: each public static getter sends a GET
 * for one endpoint name through WebServices.sendGETRequest with no extra parameters, parses the
 * reply with org.json and copies fields one by one into model setters. The methods share no state
 * and can be called in any order; each call makes its own request. Every getter catches
 * JSONException, logs its message under the tag "BFC" and returns whatever it had built so far, so
 * a caller can get null, a partly filled object or a shorter list than the server sent.
 */
package it.garrono.utils;

import android.util.Log;

import it.garrono.model.Classifica;
import it.garrono.model.Contatti;
import it.garrono.model.Home;
import it.garrono.model.MatchProgram;
import it.garrono.model.News;
import it.garrono.model.Partner;
import it.garrono.model.Personale;
import it.garrono.model.Player;
import it.garrono.model.Players;
import it.garrono.model.Risultati;
import it.garrono.model.Risultato;
import it.garrono.model.Sponsor;
import it.garrono.model.Squadra;
import it.garrono.model.Storia;
import it.garrono.model.Trofeo;
import it.garrono.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataProvider {

	/**
	 * Endpoint names, passed as the first argument to WebServices.sendGETRequest; they are
	 * relative paths with no host.
	 */
	public static final String WS_NEWS = "json-news.asp";
	public static final String WS_HOME = "json-home.asp";
	public static final String WS_RISULTATI = "json-risultati.asp";
	/**
	 * Reuses the WS_RISULTATI script with the idtorneo query already in the string;
	 * getCoppaRisultati sends it with null extra parameters.
	 */
	public static final String WS_COPPARISULTATI = "json-risultati.asp?idtorneo=8";
	public static final String WS_MATCHLIST = "json-match-program.asp";
	public static final String WS_PLAYER = "json-giocatori.asp";
	public static final String WS_CLASSIFICA = "json-classifica.asp";
	public static final String WS_VIDEO = "json-video.asp";
	public static final String WS_TROFEI = "json-trofei.asp";
	public static final String WS_CONTATTI = "json-contatti.asp";
	public static final String WS_STORY = "json-storia.asp";
	public static final String WS_ORGANIGRAMMA = "json-organigramma.asp";
	public static final String WS_PARTNER = "json-partner.asp";
	public static final String WS_SPONSOR = "json-sponsor.asp";
	
	/**
	 * Expects a top-level JSON array of news objects, each with six string keys. The list is
	 * created only after the array parses, so an unparsable reply yields null, while a missing key
	 * in the third item yields a list holding just the first two.
	 */
	public static List<News> getNewsList() {
		List<News> result = null;
		String response = WebServices.sendGETRequest(WS_NEWS, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<News>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				News n = new News();
				n.setData(temp.getString("data"));
				n.setDescrizione(temp.getString("descrizione"));
				n.setOra(temp.getString("ora"));
				n.setFotogrande(temp.getString("fotogrande"));
				n.setFotopiccola(temp.getString("fotopiccola"));
				n.setTitolo(temp.getString("titolo"));
				result.add(n);
			}
		} catch (JSONException e) {
			// String.valueOf makes sure Log.e always gets a non-null string, the text "null" when
			// the exception has no message.
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}

	/**
	 * The reply must have at least seven entries in a fixed order; entries after index 6 are
	 * ignored. An array of four entries fails at index 4 and returns a Home whose fields are all
	 * still null.
	 */
	public static Home getHome() {
		Home result = null;
		String response = WebServices.sendGETRequest(WS_HOME, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new Home();
			
			// entries 0-4 are news, 5 is the last match, 6 the next match
			List<News> list = new ArrayList<News>();
			// Exactly five news items are read whatever the server sends; their keys match those
			// read by getNewsList.
			for (int i=0; i<5; i++) {
				JSONObject temp = array.getJSONObject(i);
				News n = new News();
				n.setData(temp.getString("data"));
				n.setDescrizione(temp.getString("descrizione"));
				n.setOra(temp.getString("ora"));
				n.setFotogrande(temp.getString("fotogrande"));
				n.setFotopiccola(temp.getString("fotopiccola"));
				n.setTitolo(temp.getString("titolo"));
				list.add(n);
			}
			result.setNotizie(list);
			
			// If entry 5 fails, the news list is already set but no match field is.
			JSONObject temp = array.getJSONObject(5);
			result.setUp_logo_casa(temp.getString("ultima_partita_logo_squadra_casa"));
			result.setUp_nome_casa(temp.getString("ultima_partita_nome_squadra_casa"));
			result.setUp_gol_casa(temp.getString("ultima_partita_gol_squadra_casa"));
			result.setUp_logo_ospite(temp.getString("ultima_partita_logo_squadra_fuori"));
			result.setUp_nome_ospite(temp.getString("ultima_partita_nome_squadra_fuori"));
			result.setUp_gol_ospite(temp.getString("ultima_partita_gol_squadra_fuori"));
			
			temp = array.getJSONObject(6);
			// getString throws JSONException for any absent key, so each key here must match the
			// server's reply character for character.
			result.setPp_logo_casa(temp.getString("prossioma_partita_logo_squadra_casa"));
			result.setPp_nome_casa(temp.getString("prossioma_partita_nome_squadra_casa"));
			result.setPp_logo_ospite(temp.getString("prossioma_partita_logo_squadra_fuori"));
			result.setPp_nome_ospite(temp.getString("prossioma_partita_nome_squadra_fuori"));
					
			result.setPp_data(temp.getString("data_prossima_partita"));
			result.setPp_ora(temp.getString("ora_prossima_partita"));
			// The match program link comes from the same entry as the next match, under the
			// capitalised "Match_program" key.
			result.setMatch_program(temp.getString("Match_program"));

		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Each array item yields one MatchProgram from its "Match_program" and "titolo" keys; the
	 * first goes into setPdf.
	 */
	public static List<MatchProgram> getMatches() {
		List<MatchProgram> result = null;
		String response = WebServices.sendGETRequest(WS_MATCHLIST, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<MatchProgram>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				MatchProgram n = new MatchProgram();
				n.setPdf(temp.getString("Match_program"));
				n.setTitolo(temp.getString("titolo"));
				result.add(n);
			}
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Unlike the array-based getters, the reply is a JSON object: "anno_torneo" plus a
	 * "lista_player" array, where each player carries its own "storia" array. The player list is
	 * attached only after every player parses, so one bad player leaves Players with a year but a
	 * null list.
	 */
	public static Players getPlayers() {
		Players result = null;
		String response = WebServices.sendGETRequest(WS_PLAYER, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = new Players();
			result.setAnno_torneo(obj.getString("anno_torneo"));
			JSONArray array = obj.getJSONArray("lista_player");
			List<Player> players = new ArrayList<Player>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Player n = new Player();
				// A new Storia list per player keeps histories apart; an empty "storia" array
				// gives an empty, non-null list.
				List<Storia> storia = new ArrayList<Storia>();
				n.setNome(temp.getString("nome"));
				n.setNumero(temp.getString("numero"));
				n.setFoto(temp.getString("foto"));
				n.setFoto_piccola(temp.getString("foto_piccola"));
				n.setRuolo(temp.getString("ruolo"));
				n.setNato_il(temp.getString("nato_il"));
				n.setNato_a(temp.getString("nato_a"));
				n.setNazione(temp.getString("nazione"));
				n.setAltezza(temp.getString("altezza"));
				n.setPeso(temp.getString("peso"));
				JSONArray list = temp.getJSONArray("storia");
				for (int j=0; j<list.length(); j++) {
					Storia s = new Storia();
					JSONObject temp2 = list.getJSONObject(j);
					s.setAnno(temp2.getString("anno"));
					s.setSquadra(temp2.getString("squadra"));
					s.setCompetizione(temp2.getString("competizione"));
					s.setPresenze(temp2.getString("presenze"));
					s.setReti(temp2.getString("reti"));
					storia.add(s);
				}
				n.setStoria(storia);
				players.add(n);
			}
			result.setLista_player(players);

		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Same shape as getPlayers: an object with "anno_torneo" and a "lista" array of team rows.
	 * Rows keep server order with no sorting, and the list is set only after every row parses.
	 */
	public static Classifica getClassifica() {
		Classifica result = null;
		String response = WebServices.sendGETRequest(WS_CLASSIFICA, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = new Classifica();
			result.setAnno_torneo(obj.getString("anno_torneo"));
			JSONArray array = obj.getJSONArray("lista");
			List<Squadra> squadre = new ArrayList<Squadra>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Squadra n = new Squadra();
				n.setNome_squadra(temp.getString("nome_squadra"));
				n.setPosizione(temp.getString("posizione"));
				n.setPunti(temp.getString("punti"));
				n.setLogo(temp.getString("logo"));
				squadre.add(n);
			}
			result.setLista(squadre);
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}

	/**
	 * The JSON key "fotopiccola" feeds setFoto and "file_video" feeds setFile; the other keys map
	 * by the same name.
	 */
	public static List<Video> getVideos() {
		List<Video> result = null;
		String response = WebServices.sendGETRequest(WS_VIDEO, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<Video>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				
				Video n = new Video();
				n.setData(temp.getString("data"));
				n.setDurata(temp.getString("durata"));
				n.setVisualizzazioni(temp.getString("visualizzazioni"));
				n.setFoto(temp.getString("fotopiccola"));
				n.setFile(temp.getString("file_video"));
				n.setTitolo(temp.getString("titolo"));
				
				result.add(n);
			}
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}

	/**
	 * Maps "nome_competizione", "logo_competizione" and "anni_vittoria" onto nome, logo and anni;
	 * anni stays one string and is not split into years.
	 */
	public static List<Trofeo> getTrofei() {
		List<Trofeo> result = null;
		String response = WebServices.sendGETRequest(WS_TROFEI, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<Trofeo>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Trofeo n = new Trofeo();
				n.setNome(temp.getString("nome_competizione"));
				n.setLogo(temp.getString("logo_competizione"));
				n.setAnni(temp.getString("anni_vittoria"));
				
				result.add(n);
			}
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * The reply is one JSON object, not an array; the eight fields are copied in order, so a
	 * missing key leaves every later setter uncalled.
	 */
	public static Contatti getContatti() {
		Contatti result = null;
		String response = WebServices.sendGETRequest(WS_CONTATTI, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = new Contatti();
			result.setAreaComunicazione(obj.getString("area_comunicazione"));
			result.setAreaMarketing(obj.getString("area_marketing"));
			result.setBiglietteria(obj.getString("biglietteria"));
			result.setFax(obj.getString("fax"));
			// This key contains an accented letter, so it matches only if the reply and this
			// source are read with the same text encoding.
			result.setNome(obj.getString("nome_della_società"));
			result.setSede(obj.getString("sede"));
			result.setSettoreGiovanile(obj.getString("settore_giovanile"));
			result.setTelefono(obj.getString("telefono"));
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Returns the "storia" string of a single JSON object, or null when the reply or the key fails
	 * to parse.
	 */
	public static String getStoria() {
		String result = null;
		String response = WebServices.sendGETRequest(WS_STORY, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = obj.getString("storia");
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Builds one Personale per array item from its "nome" and "ruolo" keys, in server order.
	 */
	public static List<Personale> getOrganigramma() {
		List<Personale> result = null;
		String response = WebServices.sendGETRequest(WS_ORGANIGRAMMA, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<Personale>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Personale n = new Personale();
				n.setNome(temp.getString("nome"));
				n.setRuolo(temp.getString("ruolo"));
 
				result.add(n);
			}
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Partners here get only nome and logo; in this class setLink is called only by getSponsors.
	 */
	public static List<Partner> getPartners() {
		List<Partner> result = null;
		String response = WebServices.sendGETRequest(WS_PARTNER, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<Partner>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Partner n = new Partner();
				n.setNome(temp.getString("nome"));
				n.setLogo(temp.getString("logo"));
 
				result.add(n);
			}
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Two-level parse: each array item is a sponsor category with a "tipologia" and a nested
	 * "sponsor" array, and each nested item becomes a Partner with nome, logo and link. A category
	 * is appended only after its whole nested list parses, so a bad nested item drops that
	 * category and all later ones.
	 */
	public static List<Sponsor> getSponsors() {
		List<Sponsor> result = null;
		String response = WebServices.sendGETRequest(WS_SPONSOR, null);
		try {
			JSONArray array = new JSONArray(response);
			result = new ArrayList<Sponsor>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Sponsor n = new Sponsor();
				n.setTipologia(temp.getString("tipologia"));
				
				JSONArray sponsor = temp.getJSONArray("sponsor");
				List<Partner> lista = new ArrayList<Partner>();
				for (int j=0; j<sponsor.length(); j++) {
					JSONObject temp2 = sponsor.getJSONObject(j);
					Partner p = new Partner();
					p.setNome(temp2.getString("nome"));
					p.setLogo(temp2.getString("logo"));
					p.setLink(temp2.getString("link"));
					
					lista.add(p);
				}
				n.setSponsors(lista);

				result.add(n);
			}
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Object reply with tournament name and year plus a "risultati" array; each score stays one
	 * string from the "risultato" key, and the "fuori" keys fill the ospite fields.
	 */
	public static Risultati getRisultati() {
		Risultati result = null;
		String response = WebServices.sendGETRequest(WS_RISULTATI, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = new Risultati();
			result.setAnnoTorneo(obj.getString("anno_torneo"));
			result.setNomeTorneo(obj.getString("nome_torneo"));
			JSONArray array = obj.getJSONArray("risultati");
			
			List<Risultato> risultati = new ArrayList<Risultato>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Risultato n = new Risultato();
				n.setCasa_logo(temp.getString("logo_squadra_casa"));
				n.setCasa_nome(temp.getString("nome_squadra_casa"));
				n.setData(temp.getString("data"));
				n.setOra(temp.getString("ora"));
				n.setRisultato(temp.getString("risultato"));
				n.setOspite_logo(temp.getString("logo_squadra_fuori"));
				n.setOspite_nome(temp.getString("nome_squadra_fuori"));
				risultati.add(n);
			}
			
			result.setRisultati(risultati);
		
		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
	
	/**
	 * Parses exactly like getRisultati and differs only in the endpoint, so a change to the result
	 * format must be made in both methods.
	 */
	public static Risultati getCoppaRisultati() {
		Risultati result = null;
		String response = WebServices.sendGETRequest(WS_COPPARISULTATI, null);
		try {
			JSONObject obj = new JSONObject(response);
			result = new Risultati();
			result.setAnnoTorneo(obj.getString("anno_torneo"));
			result.setNomeTorneo(obj.getString("nome_torneo"));
			JSONArray array = obj.getJSONArray("risultati");
			
			List<Risultato> risultati = new ArrayList<Risultato>();
			for (int i=0; i<array.length(); i++) {
				JSONObject temp = array.getJSONObject(i);
				Risultato n = new Risultato();
				n.setCasa_logo(temp.getString("logo_squadra_casa"));
				n.setCasa_nome(temp.getString("nome_squadra_casa"));
				n.setData(temp.getString("data"));
				n.setOra(temp.getString("ora"));
				n.setRisultato(temp.getString("risultato"));
				n.setOspite_logo(temp.getString("logo_squadra_fuori"));
				n.setOspite_nome(temp.getString("nome_squadra_fuori"));
				risultati.add(n);
			}
			
			result.setRisultati(risultati);

		} catch (JSONException e) {
			Log.e("BFC",String.valueOf(e.getMessage()));
		}
		return result;
	}
}
