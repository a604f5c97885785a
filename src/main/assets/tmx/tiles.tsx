<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="32" tileheight="32" tilecount="47" columns="8">
 <image source="tiles.png" width="256" height="192"/>
 <tile id="0"><properties><property name="ground" value="1"/></properties></tile>
 <tile id="1"><properties><property name="pipe" value="1"/></properties></tile>
 <tile id="2"><properties><property name="water" value="1"/></properties></tile>
 <tile id="3"><properties><property name="goal" value="1"/></properties></tile>
 <tile id="4"><properties><property name="brick" value="1"/></properties></tile>
 <tile id="5"><properties><property name="brick" value="1"/><property name="coin" value="1"/></properties></tile>
 <tile id="6"><properties><property name="brick" value="1"/><property name="star" value="1"/></properties></tile>
 <tile id="7"><properties><property name="brick" value="1"/><property name="mush" value="1"/></properties></tile>
 <tile id="8"><properties><property name="brick" value="1"/><property name="diamond" value="1"/></properties></tile>
 <tile id="9"><properties><property name="brick" value="1"/><property name="baloon" value="1"/></properties></tile>
 <tile id="10"><properties><property name="coin" value="1"/></properties></tile>
 <tile id="11"><properties><property name="star" value="1"/></properties></tile>
 <tile id="12"><properties><property name="mush" value="1"/></properties></tile>
 <tile id="13"><properties><property name="diamond" value="1"/></properties></tile>
 <tile id="14"><properties><property name="baloon" value="1"/></properties></tile>
 <tile id="16"><properties><property name="player" value="1"/></properties></tile>
 <tile id="17"><properties><property name="bonus" value="1"/></properties></tile>
 <tile id="18"><properties><property name="return" value="1"/></properties></tile>
 <tile id="19"><properties><property name="snail" value="1"/></properties></tile>
 <tile id="20"><properties><property name="beetle" value="1"/></properties></tile>
 <tile id="21"><properties><property name="turtle" value="1"/></properties></tile>
 <tile id="22"><properties><property name="hedgehog" value="1"/></properties></tile>
 <tile id="23"><properties><property name="crab" value="1"/></properties></tile>
 <tile id="24"><properties><property name="sea_fish" value="1"/></properties></tile>
 <tile id="25"><properties><property name="vbird" value="1"/></properties></tile>
 <tile id="26"><properties><property name="cactus" value="1"/></properties></tile>
 <tile id="27"><properties><property name="flying_fish" value="1"/></properties></tile>
 <tile id="28"><properties><property name="frog" value="1"/></properties></tile>
 <tile id="29"><properties><property name="sea_bomb" value="1"/></properties></tile>
 <tile id="30"><properties><property name="fall_block" value="1"/></properties></tile>
 <tile id="31"><properties><property name="octopus" value="1"/></properties></tile>
 <tile id="32"><properties><property name="bee" value="1"/></properties></tile>
 <tile id="33"><properties><property name="egg" value="1"/></properties></tile>
 <tile id="34"><properties><property name="snowball" value="1"/></properties></tile>
 <tile id="35"><properties><property name="cannon" value="1"/></properties></tile>
 <tile id="36"><properties><property name="spider" value="1"/></properties></tile>
 <tile id="37"><properties><property name="platform" value="1"/></properties></tile>
 <tile id="38"><properties><property name="saw" value="1"/></properties></tile>
 <tile id="39"><properties><property name="fireball" value="1"/></properties></tile>
 <tile id="40"><properties><property name="chain" value="1"/></properties></tile>
 <tile id="41"><properties><property name="chain2" value="1"/></properties></tile>
 <tile id="42"><properties><property name="bird" value="1"/></properties></tile>
 <tile id="43"><properties><property name="pendulum" value="1"/></properties></tile>
 <tile id="44"><properties><property name="trampoline" value="1"/></properties></tile>
 <tile id="45"><properties><property name="fall_platform" value="1"/></properties></tile>
 <tile id="46"><properties><property name="boss" value="1"/></properties></tile>
</tileset>
