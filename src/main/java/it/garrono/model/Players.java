/*
 * Holds one tournament year's squad as built by DataProvider.getPlayers: the anno_torneo string
 * and the Player list, each player with its Storia history.
 */
package it.garrono.model;

import java.util.List;

public class Players {
	private String anno_torneo;

	private List<Player> lista_player;

	public String getAnno_torneo() {
		return anno_torneo;
	}

	public void setAnno_torneo(String anno_torneo) {
		this.anno_torneo = anno_torneo;
	}

	public List<Player> getLista_player() {
		return lista_player;
	}

	public void setLista_player(List<Player> lista_player) {
		this.lista_player = lista_player;
	}
}
