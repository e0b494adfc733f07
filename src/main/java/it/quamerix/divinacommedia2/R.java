package it.quamerix.divinacommedia2;

/**
 * Wrapper class for all resources
 */
public final class R {

	/**
	 * XML resources
	 */
	public static final class xml {
		public static final int searchable = 0x7f040000;
	}

	/**
	 * Style resources
	 */
	public static final class style {
		public static final int AppBaseTheme = 0x7f070000;
		public static final int AppTheme = 0x7f070001;
	}

	/**
	 * String resources
	 */
	public static final class string {

		public static final int action_nopreferiti = 0x7f060000;
		public static final int action_precedente = 0x7f060001;
		public static final int action_preferiti = 0x7f060002;
		public static final int action_settings = 0x7f060003;
		public static final int action_successivo = 0x7f060004;
		public static final int app_name = 0x7f060005;
		public static final int drawer_close = 0x7f060006;
		public static final int drawer_open = 0x7f060007;
		public static final int hello_blank_fragment = 0x7f060008;
		public static final int hello_world = 0x7f060009;

		public static final int ns_menu_biografia = 0x7f06000a;
		public static final int ns_menu_inferno = 0x7f06000b;
		public static final int ns_menu_opere = 0x7f06000c;
		public static final int ns_menu_paradiso = 0x7f06000d;
		public static final int ns_menu_preferiti = 0x7f06000e;
		public static final int ns_menu_purgatorio = 0x7f06000f;
		public static final int ns_menu_struttura = 0x7f060010;

		public static final int title_activity_canto_tab = 0x7f060011;
		public static final int title_activity_cerca = 0x7f060012;

		public static final int title_canti = 0x7f060013;
		public static final int title_prosa = 0x7f060014;
		public static final int title_riassunto = 0x7f060015;
		public static final int title_scheda = 0x7f060016;
		public static final int title_struttura = 0x7f060017;
		public static final int title_versi = 0x7f060018;
	}

	/**
	 * Menu resources
	 */
	public static final class menu {
		public static final int canto = 0x7f080000;
		public static final int cerca = 0x7f080001;
		public static final int main = 0x7f080002;
	}

	/**
	 * Layout resources
	 */
	public static final class layout {
		public static final int activity_cerca = 0x7f030000;
		public static final int activity_main = 0x7f030001;
		public static final int activity_splash = 0x7f030002;
		public static final int cantica_fragment = 0x7f030003;
		public static final int cantica_tab = 0x7f030004;
		public static final int custom_drawer_item = 0x7f030005;
		public static final int fragment_home = 0x7f030006;
		public static final int fragment_immagine = 0x7f030007;
		public static final int fragment_search = 0x7f030008;
		public static final int lista_canti = 0x7f030009;
		public static final int lista_canti_item = 0x7f03000a;
		public static final int lista_preferiti = 0x7f03000b;
		public static final int versi_fragment = 0x7f03000c;
	}

	/**
	 * Id resources
	 */
	public static final class id {
		public static final int _id = 0x7f090010;
		public static final int action_prec = 0x7f090015;
		public static final int action_preferiti = 0x7f090016;
		public static final int action_search = 0x7f090018;
		public static final int action_succ = 0x7f090017;
		public static final int cantica = 0x7f090007;
		public static final int canto = 0x7f090013;
		public static final int commedia = 0x7f09000d;
		public static final int content_frame = 0x7f090004;
		public static final int drawer_icon = 0x7f09000b;
		public static final int drawer_itemName = 0x7f09000c;
		public static final int drawer_layout = 0x7f090003;
		public static final int id1 = 0x7f090012;
		public static final int imgLogo = 0x7f090006;
		public static final int itemLayout = 0x7f09000a;
		public static final int left_drawer = 0x7f090005;
		public static final int listView1 = 0x7f090001;
		public static final int logo = 0x7f09000e;
		public static final int name = 0x7f090011;
		public static final int nontrovato = 0x7f090002;
		public static final int nopref = 0x7f09000f;
		public static final int numero = 0x7f090014;
		public static final int pager = 0x7f090008;
		public static final int pager_title_strip = 0x7f090009;
		public static final int trovato = 0x7f090000;

	}

	/**
	 * Drawable resources
	 */
	public static final class drawable {
		public static final int commedia = 0x7f020000;
		public static final int dante = 0x7f020001;
		public static final int drawer_shadow = 0x7f020002;
		public static final int ic_action_about = 0x7f020003;
		public static final int ic_action_next_item = 0x7f020004;
		public static final int ic_action_next_item1 = 0x7f020005;
		public static final int ic_action_previous_item = 0x7f020006;
		public static final int ic_action_previous_item1 = 0x7f020007;
		public static final int ic_action_sort_by_size = 0x7f020008;
		public static final int ic_action_view_as_list = 0x7f020009;
		public static final int ic_drawer = 0x7f02000a;
		public static final int ic_launcher = 0x7f02000b;
		public static final int image_splash = 0x7f02000c;
		public static final int inferno = 0x7f02000d;
		public static final int infernoo = 0x7f02000e;
		public static final int nopreferiti = 0x7f02000f;
		public static final int nopreferiti1 = 0x7f020010;
		public static final int opera = 0x7f020011;
		public static final int opera1 = 0x7f020012;
		public static final int paradiso = 0x7f020013;
		public static final int paradisoo = 0x7f020014;
		public static final int preferiti = 0x7f020015;
		public static final int purgatorio = 0x7f020016;
		public static final int purgatorioo = 0x7f020017;
		public static final int search = 0x7f020018;
	}

	/**
	 * Dimension resources
	 */
	public static final class dimen {
		public static final int list_size = 0x7f050000;
		public static final int margin_size = 0x7f050001;
		public static final int num_size = 0x7f050004;
		public static final int text_size = 0x7f050002;
		public static final int title_size = 0x7f050003;
	}

	public static final class attr {
	}
}
